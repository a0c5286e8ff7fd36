/*
 * A fire block entity that counts a burn time down on the server and shows particles on the
 * client. startBurning sets the starting and remaining times, addBurnTime extends only the
 * remaining one, and the server ticker lowers it each tick, pushing state to clients every 20
 * ticks. At zero the server ticker ends the fire and hands one item to the owner. The client reads
 * the synced times through the update tag and data packet, which both carry the full saved state.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.core.particles.SimpleParticleType
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.protocol.Packet
import net.minecraft.network.protocol.game.ClientGamePacketListener
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class TileEntityFire(pos: BlockPos, state: BlockState) :
    BlockEntity(BlockEntityLibrary.tile_entity_fire.get(), pos, state) {

    object ServerTicker : BlockEntityTicker<TileEntityFire> {

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityFire) {
            entity.remainingBurnTime -= 1
            // A count that starts at a multiple of 20 syncs on the way down: starting at 100, it
            // syncs at 80, 60, 40, 20 and 0.
            if (entity.remainingBurnTime % 20 == 0) {
                entity.m_6596_()
                world.m_7260_(pos, state, state, Block.UPDATE_CLIENTS)
            }

            // If it is still burning, do nothing.
            if (entity.remainingBurnTime > 0)
                return

            // The fire has finished and the block is about to turn into air.
            // Give the owner a piece of charcoal, or drop it if the owner isn't around.
            world.m_7731_(pos, Blocks.f_50016_.m_49966_(), Block.UPDATE_CLIENTS)
            world.m_46747_(pos)

            val item = stack(Items.f_42414_, 1)
            // With no stored owner, or when m_46003_ returns null for it, the item is spawned one
            // block above the position instead.
            val player = entity.ownerUUID?.let { world.m_46003_(it) }
            if (player != null)
                PlayerInventoryManager(player).addItem(item)
            else
                world.m_7967_(ItemEntity(world, pos.m_123341_().toDouble(), pos.m_123342_().toDouble() + 1, pos.m_123343_().toDouble(), item))
        }
    }

    object ClientTicker : BlockEntityTicker<TileEntityFire> {

        private val particles = 3

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityFire) {
            // This is remaining time over starting time, capped at 1 because addBurnTime can push
            // it past the start. For example, 50 of 100 gives each of the three particles an even
            // chance of the first type; with both times zero the ratio is NaN, so no draw is below
            // it and every particle takes the second type.
            val fireChance = min(
                entity.remainingBurnTime.toDouble() / entity.defaultBurnTime.toDouble(),
                1.0
            )

            repeat(particles) {
                val type: SimpleParticleType = if (world.f_46441_.nextDouble() < fireChance)
                    ParticleTypes.f_123744_ else ParticleTypes.f_123762_
                particle(world, pos, type)
            }
        }

        private fun particle(world: Level, pos: BlockPos, type: ParticleOptions) {
            // r stays below 0.25, keeping particles within a quarter block of the centre
            // horizontally. Height falls by 10r², from 0.75 at the centre to 0.125 at the edge.
            val r = 0.25 * world.f_46441_.nextDouble()
            val angle = 2.0 * PI * world.f_46441_.nextDouble()
            val x = pos.m_123341_() + 0.5 + r * cos(angle)
            val y = pos.m_123342_() + 0.75 - r * r * 10
            val z = pos.m_123343_() + 0.5 + r * sin(angle)

            world.m_7106_(type, x, y, z, 0.0, 0.0, 0.0)
        }
    }

    var defaultBurnTime = 0
        private set
    var remainingBurnTime = 0

    var ownerUUID: UUID? = null

    companion object {

        private const val KEY_DEFAULT_TIME = "defaultTime"
        private const val KEY_BURN_TIME = "burnTime"
        private const val KEY_PLAYER_UUID = "ownerUUID"
    }

    fun startBurning(burnTime: Int) {
        this.defaultBurnTime = burnTime
        this.remainingBurnTime = burnTime
    }

    fun setOwner(owner: LivingEntity) {
        this.ownerUUID = owner.m_142081_()
    }

    override fun m_183515_(nbt: CompoundTag) {
        nbt.m_128405_(KEY_DEFAULT_TIME, defaultBurnTime)
        nbt.m_128405_(KEY_BURN_TIME, remainingBurnTime)
        // An unset owner is written as the text "null", which the load below checks for.
        nbt.m_128359_(KEY_PLAYER_UUID, "$ownerUUID")
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)

        defaultBurnTime = nbt.m_128451_(KEY_DEFAULT_TIME)
        remainingBurnTime = nbt.m_128451_(KEY_BURN_TIME)
        // On "null" the current ownerUUID is kept rather than cleared; any other text must parse
        // as a UUID or fromString throws.
        nbt.m_128461_(KEY_PLAYER_UUID).let { uuid ->
            if (uuid != "null")
                ownerUUID = UUID.fromString(uuid)
        }
    }

    fun addBurnTime(burnTime: Int) {
        remainingBurnTime += burnTime

        // These are the same two calls the server ticker makes every 20 ticks, so added time
        // reaches clients at once.
        m_6596_()
        f_58857_?.m_7260_(m_58899_(), m_58900_(), m_58900_(), Block.UPDATE_CLIENTS)
    }

    override fun m_5995_(): CompoundTag = serializeNBT()

    override fun handleUpdateTag(tag: CompoundTag) = deserializeNBT(tag)

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195642_(this) { m_5995_() }

    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        pkt.m_131708_()?.let { m_142466_(it) }

        m_6596_()
        f_58857_?.m_7260_(m_58899_(), m_58900_(), m_58900_(), Block.UPDATE_CLIENTS)
    }

    override fun m_183216_(): Packet<ClientGamePacketListener> {
        return getUpdatePacket()
    }
}
