package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.construction.PrefabResult
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Slots 0-8 hold the materials, slot 9 previews the prefab. */
class CarpenterTableData : MultiInventoryData(10) {
    var currentResult: PrefabResult? = null

    override val requiredProgress: Float
        get() = currentResult?.craftTime?.toFloat() ?: 0f

    /** Derives the prefab from the materials and resets progress. */
    fun updateRecipe(player: Player) {
        val materials = (0..8).map(inventory::m_8020_)
        val nails = materials.filter { it.m_41720_() is ItemNail }.sumOf { it.m_41613_() }
        val construction = materials.mapNotNull { Constructions[it.m_41720_()] }
            .firstOrNull { it.prefab && it.nails <= nails && it.requirements.canAccess(player) }
        currentResult = construction?.let { PrefabResult(it, CompoundTag().apply { putString("prefab", it.id) }, CRAFT_TIME) }
        inventory.m_6836_(9, currentResult?.stack ?: ItemStack.f_41583_)
        resetProgress()
    }

    companion object {
        /** Ticks to build a prefab, as long as the crucible and charming table take. */
        private const val CRAFT_TIME = 100
    }

    override fun writeAdditional(nbt: CompoundTag) {
        currentResult?.write(nbt)
    }

    override fun readAdditional(nbt: CompoundTag) {
        currentResult = PrefabResult.read(nbt)
    }
}
