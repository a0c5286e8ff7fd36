package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.phys.BlockHitResult

/**
 * A farming patch; a non-null fluidState makes it waterlogged (seaweed).
 */
class BlockFarming(props: BlockBehaviour.Properties, private val fluidState: FluidState?) : Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = TileEntityFarming(pos, state)

    override fun getFluidState(state: BlockState): FluidState = fluidState ?: super.getFluidState(state)

    /** Plants a seed, applies compost, checks health or harvests. */
    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult =
        throw NotImplementedError()
}
