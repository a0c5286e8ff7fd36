/*
 * Ticks a block entity that keeps one MultiInventoryData per player UUID. On each tick it advances
 * every instance whose player is found in the level, and it calls m_6596_ once if any of them
 * reported a change.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class MultiInventoryTicker<D: MultiInventoryData, T : TileEntityMultiInventoryTickable<D>> : BlockEntityTicker<T> {
    override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: T) {
        if(!entity.shouldTick(world)) {
            return
        }

        var changed = false
        entity.instanceData.forEach { (uuid, data) ->
            val player: Player = world.m_46003_(uuid) ?: return@forEach
            if(entity.tickInstance(data, world, player)) {
                changed = true
            }
        }

        if(changed) {
            entity.m_6596_()
        }
    }
}
