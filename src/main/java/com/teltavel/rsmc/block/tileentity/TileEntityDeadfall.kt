package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class TileEntityDeadfall(pos: BlockPos, state: BlockState) :
    TrapTileEntity(BlockEntityLibrary.tile_entity_deadfall.get(), pos, state) {

    override val trapType = HunterTrapType.DEADFALL

    private var setupTimer: Int = 0

    object ServerTicker : TrapTileEntity.ServerTicker<TileEntityDeadfall> {

        override fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState) {
            // Copy the block above into the trap position first, because the next line replaces
            // the block above; the other order would copy the replacement.
            world.m_7731_(blockPos, world.m_8055_(blockPos.m_7494_()), Block.UPDATE_CLIENTS)
            world.m_7731_(blockPos.m_7494_(), Blocks.f_50016_.m_49966_(), Block.UPDATE_CLIENTS)
        }

        override fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean {
            // Checks the blocks around the trap to see whether the deadfall is built correctly.

            // Count the amount of cobblestone that is 1 block away horizontally.
            val directions = arrayOf(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)
            // Each of the four sides counts when it is cobblestone, so the result is 0 to 4.
            val cobbleCount = directions.count {
                world.m_8055_(blockPos.m_142300_(it)).m_60734_() == Blocks.f_50652_
            }

            // There should only be one cobble block.
            if (cobbleCount != 1)
                return false

            // Worked numbers: each 5x5 layer holds 25 positions. The bottom allows 23 air, so only
            // the trap and the one side cobblestone are solid. The top allows 24, so only one
            // block is solid, and the check below requires it to sit above the trap.
            var airAt = 0
            var airUp = 0

            // Count the air blocks in the 5x5 layer at the trap and in the layer above it.
            val checkRadius = 2
            for (x in -checkRadius..checkRadius) {
                for (z in -checkRadius..checkRadius) {
                    val checkPos = blockPos.m_142082_(x, 0, z)

                    if (world.m_8055_(checkPos).m_60795_()) airAt++
                    if (world.m_8055_(checkPos.m_7494_()).m_60795_()) airUp++
            }   }

            // Only the trap and the cobblestone may fill the bottom layer,
            // only the block above the trap may fill the top layer.
            if (airAt != 23) return false
            if (airUp != 24) return false

            // The block directly above the trap must be cobblestone.
            if (world.m_8055_(blockPos.m_7494_()).m_60734_() != Blocks.f_50652_)
                return false

            return true
        }

        override fun isSet(
            world: Level,
            pos: BlockPos,
            state: BlockState,
            entity: TileEntityDeadfall
        ): Boolean {
            // A passing check refills the countdown, so only consecutive failing ticks count
            // toward removal.
            if (checkSetup(world, pos, state)) {
                entity.setupTimer = SETUP_TIMEOUT
                return true
            }

            // The trap is removed only when the countdown reaches exactly 0, after 100 failing
            // checks in a row from a full timer.
            entity.setupTimer--
            if (entity.setupTimer != 0)
                return false

            // The trap item is spawned at the block's integer corner coordinates, before the
            // blocks are changed.
            val item = getStack(ItemLibrary.block_trap_deadfall.get())
            val ie = ItemEntity(
                world,
                pos.m_123341_().toDouble(),
                pos.m_123342_().toDouble(),
                pos.m_123343_().toDouble(),
                item
            )
            world.m_7967_(ie)

            destroyTrap(world, pos, state)

            // The message is sent only if an owner is recorded and that player is found. The
            // result is false either way.
            val player = world.m_46003_(entity.ownerUUID ?: return false) ?: return false
            player.m_6352_(TranslatableComponent("info.trap.set_faster"), Util.f_137441_)

            return false
        }

        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityDeadfall) {
            super.tick(world, pos, state, entity)
        }
    }

    /**
     * Starts the countdown when an entity sets up the trap.
     */
    override fun init(entity: LivingEntity) {
        setupTimer = SETUP_TIMEOUT
    }

    override fun m_183515_(compound: CompoundTag) {
        super.m_183515_(compound)

        // The countdown is saved so a reload resumes it rather than restarting it.
        compound.m_128405_(KEY_SETUP_TIMER, setupTimer)
    }

    override fun m_142466_(compound: CompoundTag) {
        super.m_142466_(compound)

        setupTimer = compound.m_128451_(KEY_SETUP_TIMER)
    }

    companion object {

        private const val SETUP_TIMEOUT = 100
        private const val KEY_SETUP_TIMER = "setupTimer"
    }
}
