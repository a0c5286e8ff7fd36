package com.teltavel.rsmc.block

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Picked leaves: they grow back into the full block on a random tick. */
class BlockPickedLeaves(props: BlockBehaviour.Properties, private val full: () -> Block) : Block(props) {
    override fun randomTick(state: BlockState, world: ServerLevel, pos: BlockPos, random: Random) {
        world.m_7731_(pos, full().m_49966_(), 3)
    }
}
