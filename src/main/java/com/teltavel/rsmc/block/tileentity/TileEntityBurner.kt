/*
 * Holds one herb and a burn countdown for a burner block, and keeps clients in step with both.
 * addHerb and removeHerb fill or empty the single herb slot, and light starts the countdown.
 * ServerTicker then counts it down each tick, syncing every 20 ticks and clearing the herb when it
 * reaches zero. State reaches clients as the full save tag, which getUpdateTag, getUpdatePacket
 * and onDataPacket pass along, and ClientTicker reads the synced times to choose between flame and
 * smoke particles.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.min

class TileEntityBurner(pos: BlockPos, state: BlockState) : BlockEntity(
    BlockEntityLibrary.tile_entity_burner.get(),
    pos, state) {

    /**
     * Null when empty, and only one herb fits, so addHerb refuses a second one until the first is
     * removed or burnt up.
     */
    var herb: HerbItemKit? = null
        private set

    var remainingBurnTime = 0
        private set
    var maxBurnTime = 0
        private set

    val isBurning get() = remainingBurnTime > 0

    fun addHerb(herbItemKit: HerbItemKit): Boolean {

        if (this.herb != null) return false

        this.herb = herbItemKit

        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)

        return true
    }

    fun removeHerb(): HerbItemKit? {

        // A lit burner keeps its herb, so removal returns null until ServerTicker has run the
        // timer down.
        if (isBurning) return null

        val herb = herb ?: return null

        this.herb = null

        setChanged()

        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)

        return herb
    }

    /**
     * Both values are set together, so the client's flame ratio starts at 1.0 and falls as
     * remainingBurnTime drops.
     */
    fun light(maxBurnTime: Int) {

        this.maxBurnTime = maxBurnTime
        this.remainingBurnTime = maxBurnTime
    }

    override fun saveAdditional(nbt: CompoundTag) {
        super.saveAdditional(nbt)
        nbt.putInt(KEY_MAX_TIME, maxBurnTime)
        nbt.putInt(KEY_BURN_TIME, remainingBurnTime)
        // Only the herb's material name is stored, and load turns it back into a kit.
        herb?.apply { nbt.putString(KEY_HERB, materialName) }
    }

    override fun load(nbt: CompoundTag) {
        super.load(nbt)
        maxBurnTime = nbt.getInt(KEY_MAX_TIME)
        remainingBurnTime = nbt.getInt(KEY_BURN_TIME)
        // The saved name is looked up again in ItemLibrary.herbKits, so a null lookup leaves the
        // burner empty.
        herb = ItemLibrary.herbKits[nbt.getString(KEY_HERB)]
    }

    override fun getUpdateTag(): CompoundTag {
        // The whole save data is the sync payload, so any field added to saveAdditional also
        // reaches clients.
        return serializeNBT()
    }

    override fun handleUpdateTag(tag: CompoundTag) {
        deserializeNBT(tag)
    }

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket {
        return ClientboundBlockEntityDataPacket.create(this) { updateTag }
    }

    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        // After loading, a block update is sent again so the client's copy shows the new herb and
        // times.
        load(pkt.tag)
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
    }

    object ServerTicker : BlockEntityTicker<TileEntityBurner> {

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBurner) {
            // An unlit burner keeps its herb and sends nothing.
            if (!entity.isBurning) return

            // The counter is decremented before the modulo, so starting from 100 the server syncs
            // at 80, 60, 40, 20 and 0 rather than every tick.
            if (--entity.remainingBurnTime % 20 == 0) {
                entity.setChanged()
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS)
            }

            // At zero the sync above has already gone out with the herb still set, so a second
            // update is needed after clearing it.
            if (entity.remainingBurnTime <= 0){
                entity.herb = null
                entity.setChanged()
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS)
            }
        }
    }

    object ClientTicker : BlockEntityTicker<TileEntityBurner> {

        private const val numParticles = 1

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBurner) {
            if (world.random.nextBoolean()) return //reduce particle frequency.

            // This is the share of time left, capped at 1. With 300 of 600 ticks left it is 0.5,
            // so about half the particles are flames and the rest smoke. Nothing checks isBurning
            // here, so an unlit burner with remainingBurnTime 0 gives only smoke.
            val fireChance = min(entity.remainingBurnTime.toDouble() / entity.maxBurnTime, 1.0)

            repeat(numParticles){
                val type = if (world.random.nextDouble() < fireChance) ParticleTypes.FLAME else ParticleTypes.SMOKE

                ClientTicker.particle(world, pos, type)
            }
        }

        private fun particle(world: Level, pos: BlockPos, type: ParticleOptions){

            // The spread is ±3/16 around the block centre, so x and z land between 0.3125 and
            // 0.6875 across the block.
            val xOffset = ((world.random.nextDouble() * 6.0) - 3.0) / 16.0 + 0.5
            val zOffset = ((world.random.nextDouble() * 6.0) - 3.0) / 16.0 + 0.5
            // Particles appear 2/16 to 3/16 above the block's base.
            val yOffset = (world.random.nextDouble() + 2.0) / 16.0

            world.addParticle(type, pos.x + xOffset, pos.y + yOffset, pos.z + zOffset, 0.0, 0.0, 0.0)
        }
    }

    companion object {
        /**
         * These keys name the saved fields, and renaming one stops older saves from loading that
         * value.
         */
        private const val KEY_BURN_TIME = "remainingBurnTime"
        private const val KEY_MAX_TIME = "maxBurnTime"
        private const val KEY_HERB = "herb"
    }

}
