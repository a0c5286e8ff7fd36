/*
 * Adds a block-state variant to the item color contract, so one delegate can tint both a block and
 * its item.
 */
package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

interface BlockColorDelegate : ItemColorDelegate {
    fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int
}
