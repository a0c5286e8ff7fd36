/*
 * A trap built on BlockUtility. It records its placer as owner of the TrapTileEntity, and it gives
 * out its ServerTicker only when world.f_46443_ is false.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TrapTileEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A hunter trap (deadfall, bird snare): the placer owns it; it is ticked on the server only. */
class BlockTrap(
    props: BlockBehaviour.Properties,
    factory: (BlockPos, BlockState) -> BlockEntity,
    ticker: TrapTileEntity.ServerTicker<*>
) : BlockUtility(props, factory, ticker) {
    /**
     * Returning null here means that ServerTicker.tick, which catches and gives the catch to the
     * owner, never runs for that level.
     */
    override fun <T : BlockEntity> getTicker(world: Level, state: BlockState, type: BlockEntityType<T>): BlockEntityTicker<T>? =
        if (world.f_46443_) null else super.getTicker(world, state, type)

    override fun setPlacedBy(world: Level, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        // The block entity must already exist at pos; if there is none, or it is not a trap, the
        // call ends.
        val te = world.m_7702_(pos) as? TrapTileEntity ?: return
        placer ?: return
        // The ticker finds the player to credit by this UUID. A trap placed with no placer keeps
        // ownerUUID null, and tick returns early for such a trap.
        te.ownerUUID = placer.m_142081_()
        te.init(placer)
    }
}
