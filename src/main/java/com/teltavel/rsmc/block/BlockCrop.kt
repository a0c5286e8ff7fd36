/*
 * Breaking this block sends the harvest drops from PlantHarvestDropProvider straight into the
 * breaking player's inventory. playerDestroy never checks requirements.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.farming.PlantHarvestDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A grown plant: harvesting it gives the player its drops. */
open class BlockCrop(
    props: BlockBehaviour.Properties,
    val requirements: SkillRequirements,
    private val drops: PlantHarvestDropProvider
) : Block(props) {
    override fun playerDestroy(world: Level, player: Player, pos: BlockPos, state: BlockState, te: BlockEntity?, tool: ItemStack) {
        if (world.f_46443_) return
        val inv = PlayerInventoryManager(player)
        // Drops are rolled with the world's f_46441_ random, and each is added separately.
        // super.playerDestroy is not called, so no other drop path runs here.
        drops.getDrops(world.f_46441_).forEach { inv.addItem(it) }
    }
}
