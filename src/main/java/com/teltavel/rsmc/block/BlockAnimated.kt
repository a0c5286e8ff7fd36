/*
 * Delegates every animateTick call to the given BlockAnimateTick. Subclasses such as BlockFire,
 * BlockLog and BlockLogGen therefore get their particles from a constructor argument rather than
 * by overriding.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A block drawing its particles through a BlockAnimateTick. */
open class BlockAnimated(props: BlockBehaviour.Properties, private val particles: BlockAnimateTick) : Block(props) {
    override fun animateTick(state: BlockState, world: Level, pos: BlockPos, random: Random) =
        particles.animateTick(state, world, pos, random)
}
