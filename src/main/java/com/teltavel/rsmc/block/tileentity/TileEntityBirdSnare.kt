/*
 * Defines the bird snare trap block entity and its server-side ticker. The setup check requires
 * air in the 3x3 layer above the snare, and air in the eight blocks around it at its own height.
 * isSet runs that check. On failure, isSet drops the snare as an item, replaces the block with air
 * and messages the owner if the owner is found in the world. Ticking defers to the shared trap
 * ticker.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

class TileEntityBirdSnare(pos: BlockPos, state: BlockState) : TrapTileEntity(
    BlockEntityLibrary.tile_entity_bird_snare.get() as BlockEntityType<*>,
    pos, state
) {

    override val trapType = HunterTrapType.BIRD_SNARE

    object ServerTicker : TrapTileEntity.ServerTicker<TileEntityBirdSnare> {

        override fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState) {
            // UPDATE_CLIENTS sends the change to clients without the neighbour-update flag.
            world.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS)
        }

        override fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean {
            val radius = 1
            // A radius of 1 covers x and z from -1 to 1, which is nine columns centred on the
            // snare.
            for (x in -radius..radius) {
                for (z in -radius..radius) {

                    // The y offset of 1 checks the layer directly above the snare.
                    val offset = blockPos.offset(x, 1, z)
                    if (!world.getBlockState(offset).isAir) {
                        return false
                    }
                    // This check applies only to the eight surrounding columns at the snare's own
                    // height. The centre is skipped because it holds the snare itself.
                    if (x != 0 || z != 0) {
                        if (!world.getBlockState(offset.below()).isAir) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        override fun isSet(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBirdSnare): Boolean {
            if (!checkSetup(world, pos, state)) {
                // The item spawns at the block's minimum corner coordinates, with no centring
                // offset.
                val x = pos.x.toDouble()
                val y = pos.y.toDouble()
                val z = pos.z.toDouble()

                val item = ItemEntity(
                    world,
                    x,
                    y,
                    z,
                    ItemLibrary.block_trap_bird_snare.get().getStack()
                )

                world.addFreshEntity(item)
                destroyTrap(world, pos, state)

                // Both early returns give false, the same as the final line. They only skip the
                // message when there is no owner or the owner is not in this world.
                val uuid = entity.ownerUUID ?: return false
                world.getPlayerByUUID(uuid)?.sendMessage("info.trap.set_faster", world) ?: return false
                return false
            }
            return true
        }

        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBirdSnare) {
            // Adds no behaviour of its own and only delegates to the shared trap ticker.
            super.tick(world, pos, state, entity)
        }
    }
}
