/*
 * Adds per-player ticking to TileEntityMultiInventory: subclasses may override shouldTick, which
 * is true by default, and must implement tickInstance for one player's data D.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

abstract class TileEntityMultiInventoryTickable<D : MultiInventoryData>(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    getData: () -> D
) : TileEntityMultiInventory<D>(type, pos, state, getData) {

    open fun shouldTick(world: Level): Boolean = true

    /**
     * In this package, implementations return true only when a processing cycle reaches its
     * required progress.
     */
    abstract fun tickInstance(data: D, world: Level, player: Player): Boolean
}
