/*
 * Per-layer tint for plant blocks and their item forms, with both paths reading one colors array;
 * for example, PlantColor(0x00FF00) tints layer 0 green and layer 1 white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/** Layer i takes colors[i]; layers past the end stay white. */
class PlantColor(private vararg val colors: Int) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int) = colors.getOrElse(layer) { 0xFFFFFF }

    override fun getColor(stack: ItemStack, layer: Int) = colors.getOrElse(layer) { 0xFFFFFF }
}
