/*
 * A BlockUtility whose block entity comes from TileEntityCompostBin and whose ticker is
 * Tickers.compostBin. It draws particles through BlockAnimateTick the same way BlockAnimated does,
 * and exposes compostBlock, which this class never reads itself.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Turns any item into compostBlock. */
class BlockCompostBin(props: BlockBehaviour.Properties, private val particles: BlockAnimateTick, val compostBlock: Block) :
    BlockUtility(props, ::TileEntityCompostBin, Tickers.compostBin) {
    override fun animateTick(state: BlockState, world: Level, pos: BlockPos, random: Random) =
        particles.animateTick(state, world, pos, random)
}
