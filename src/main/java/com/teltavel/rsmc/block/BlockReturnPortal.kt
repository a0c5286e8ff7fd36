/*
 * A portal block that, on a ServerLevel only, hands each entity inside it to a
 * ReturnPortalBehaviour, and that behaviour decides where the entity goes.
 */
package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Takes an entity that enters it back out, as its behaviour says. */
class BlockReturnPortal(props: BlockBehaviour.Properties, private val behaviour: ReturnPortalBehaviour) : Block(props) {
    override fun entityInside(state: BlockState, world: Level, pos: BlockPos, entity: Entity) {
        // The type check also smart-casts world, which teleport needs because it takes a
        // ServerLevel; on any other level nothing happens.
        if (world is ServerLevel) behaviour.teleport(entity, world, pos)
    }
}
