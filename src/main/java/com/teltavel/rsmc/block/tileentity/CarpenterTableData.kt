package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.construction.PrefabResult
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player

/** Slots 0-8 hold the materials, slot 9 previews the prefab. */
class CarpenterTableData : MultiInventoryData(10) {
    var currentResult: PrefabResult? = null

    override val requiredProgress: Float
        get() = currentResult?.craftTime?.toFloat() ?: 0f

    /** Derives the prefab from the materials and resets progress. */
    fun updateRecipe(player: Player) {
        throw NotImplementedError()
    }

    override fun writeAdditional(nbt: CompoundTag) {
        currentResult?.write(nbt)
    }

    override fun readAdditional(nbt: CompoundTag) {
        currentResult = PrefabResult.read(nbt)
    }
}
