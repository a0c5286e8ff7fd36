package com.teltavel.rsmc.block.behavior

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/** Client-side particles of a block, run from its animateTick. */
fun interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: Level, pos: BlockPos, random: Random)
}

val NO_ANIMATE_TICK = BlockAnimateTick { _, _, _, _ -> }
