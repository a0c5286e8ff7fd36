/*
 * Tints a burner block by the herb it holds, fading that herb's color as the remaining burn time
 * runs down; item stacks always get the fixed color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.library.colorFromRGB
import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.min

class BurnerColor(private val color: Int) : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        // Without a world and position there is no block entity to read, so the tint is black (0).
        if (world == null) return 0
        if (pos == null) return 0

        // Layer 0 never depends on the block entity.
        if (layer == 0) return color

        val tile = world.m_7702_(pos) as? TileEntityBurner ?: return 0
        val herb = tile.herb ?: return color
        val herbColor = herb.color

        // An empty burner shows the fixed color, and an unlit one shows the herb's full color.
        if (!tile.isBurning) return herbColor

        // Fraction of burn time left, capped at 1.0; for example, 50 of 100 remaining gives 0.5,
        // so a herb red of 200 becomes 100.
        val percent = min(tile.remainingBurnTime.toDouble() / tile.maxBurnTime, 1.0)

        val (red, green, blue) = herbColor
        val newRed = (red * percent).toInt().coerceIn(0, 255)
        val newGreen = (green * percent).toInt().coerceIn(0, 255)
        val newBlue = (blue * percent).toInt().coerceIn(0, 255)

        return colorFromRGB(newRed, newGreen, newBlue)
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return color
    }
}
