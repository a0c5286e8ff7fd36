/*
 * A sapling that tries to grow its tree with a BlockGenerator on each random tick, and stays a
 * sapling when the attempt fails.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.world.BlockGenerator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Grows its tree on a random tick. */
class BlockSapling(
    private val generator: BlockGenerator,
    props: BlockBehaviour.Properties,
    particles: BlockAnimateTick
) : BlockAnimated(props, particles) {
    override fun randomTick(state: BlockState, world: ServerLevel, pos: BlockPos, random: Random) {
        // The sapling is replaced with Blocks.f_50016_ first, using flag 4, so the generator does
        // not find it at pos.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4)
        // When generate returns false, the original state is written back, so a failed attempt
        // leaves the sapling unchanged.
        if (!generator.generate(world, random, pos)) world.m_7731_(pos, state, 4)
    }
}
