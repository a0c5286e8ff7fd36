/*
 * Tints crop blocks from their farming block entity: dead or diseased plants get their status
 * colors, anything else stays white, as do item stacks.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

object CropColor : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null || pos == null) return 0xffffff

        val tile = world.m_7702_(pos) as? TileEntityFarming ?: return 0xffffff
        // Dead is checked first, so a plant that is both dead and diseased shows the dead color.
        if (tile.isDead) return Colors.Plant.dead
        if (tile.isDiseased) return Colors.Plant.diseased

        return 0xffffff
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return 0xffffff
    }
}
