/*
 * Dims fire blocks toward black as they burn out, using a grey whose brightness follows the
 * remaining burn time; items stay white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.min

object FireColor : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null) return 0
        if (pos == null) return 0

        val tile = world.m_7702_(pos) as? TileEntityFire ?: return 0
        val percent = min(tile.remainingBurnTime.toDouble() / tile.defaultBurnTime, 1.0)
        // For example, 30 of 60 remaining gives 0.5, intensity 127, and the color 0x7f7f7f.
        val intensity = (percent * 255).toInt().coerceIn(0, 255)

        // Each channel is at most 255, so adding the shifted bytes never carries into the next
        // channel.
        return (intensity shl 16) + (intensity shl 8) + intensity
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return 0xffffff
    }
}
