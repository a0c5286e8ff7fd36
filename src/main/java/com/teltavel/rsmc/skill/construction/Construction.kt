/*
 * Ties a block to what building it needs, its category and its nail cost, and doubles as a prefab.
 * Plugin Def entries become Constructions stored under the block's item, inheriting unset fields
 * from a parent.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

/**
 * Placing [block] needs [requirements] and costs [nails]; [prefab] blocks can also be made as prefabs.
 */
class Construction(val block: Block, val requirements: SkillRequirements, val category: String, val nails: Int, val prefab: Boolean) : PluginObject, Prefab {
    /**
     * The same string Prefabs.getPrefab resolves back through Constructions.getItem.
     */
    override val id: String get() = block.registryName.toString()

    /** Completing the prefab uses up one block and the nails, and gives the construction experience. */
    override fun onRecipeCompleted(inventory: Container, player: Player) {
        // Counters of what is still to take: one block and the full nail cost.
        var blocks = 1
        var nailsLeft = nails
        for (slot in 0 until inventory.m_6643_()) {
            val item = inventory.m_8020_(slot).m_41720_()
            // Each slot's result shrinks its counter, so later slots are asked only for the rest;
            // once a counter is 0 they are asked for 0. Only ItemNail items count as nails.
            if (item == block.m_5456_()) blocks -= inventory.m_7407_(slot, blocks).m_41613_()
            else if (item is ItemNail) nailsLeft -= inventory.m_7407_(slot, nailsLeft).m_41613_()
        }
        requirements.applyAll(player)
    }

    /** Keyed by the block id; unset fields come from the parent. */
    class Def(val requirements: Array<SkillDef>?, val category: String?, val nails: Int?, val prefab: Boolean?) : PluginDef<Construction> {
        override fun process(name: String, parent: Construction?, manager: PluginManager) {
            // A name with no registered block is skipped and stores nothing.
            val block = ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(name)) ?: return
            // Each field falls back to the parent's value, then a default; e.g. nails null with
            // parent nails 4 gives 4, and with no parent gives 0.
            Constructions[block.m_5456_()] = Construction(
                block,
                requirements?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                category ?: parent?.category ?: "",
                nails ?: parent?.nails ?: 0,
                prefab ?: parent?.prefab ?: false
            )
        }
    }
}
