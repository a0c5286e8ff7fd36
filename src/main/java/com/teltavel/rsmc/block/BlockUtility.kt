package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/**
 * A crafting station: its block entity is made by factory and ticked by ticker; using it opens the
 * entity's menu.
 */
open class BlockUtility(
    props: BlockBehaviour.Properties,
    private val factory: (BlockPos, BlockState) -> BlockEntity,
    private val ticker: BlockEntityTicker<*>?
) : Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState) = factory(pos, state)

    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> getTicker(world: Level, state: BlockState, type: BlockEntityType<T>) = ticker as BlockEntityTicker<T>?

    override fun use(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) =
        openMenu(world, pos, player)
}

/** Opens the menu of the block entity at pos; the position goes first in the extra data. */
internal fun openMenu(world: Level, pos: BlockPos, player: Player): InteractionResult {
    val te = world.m_7702_(pos) as? MenuProvider ?: return InteractionResult.PASS
    if (!world.f_46443_) NetworkHooks.openGui(player as ServerPlayer, te, pos)
    return InteractionResult.SUCCESS
}
