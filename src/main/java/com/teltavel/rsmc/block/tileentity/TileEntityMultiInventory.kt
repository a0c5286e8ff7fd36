/*
 * Keeps one data object of type D per UUID in a block entity, creating each lazily through the
 * getData factory and saving them all as a list of compounds. A lookup through getInstanceData
 * adds an entry for an unseen UUID, so that entry is saved from then on.
 */
package com.teltavel.rsmc.block.tileentity

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.Container
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * Block entity holding separate inventory data per UUID.
 */
abstract class TileEntityMultiInventory<D : MultiInventoryData>(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    private val getData: () -> D
) : BlockEntity(type, pos, state) {

    companion object {

        private const val KEY_INSTANCE_DATA = "instanceData"
        private const val KEY_UUID = "uuid"
    }

    /* Save Instance Data */

    val instanceData = HashMap<UUID, D>()

    /**
     * The "uuid" entry and the data's own fields share one compound, so a data field stored under
     * "uuid" would replace the id. Reading uses the same key.
     */
    final override fun m_183515_(compound: CompoundTag) {
        super.m_183515_(compound)
        val instances = ListTag()
        instanceData.forEach { (uuid, data) ->
            val nbt = CompoundTag().apply {
                m_128359_(KEY_UUID, uuid.toString())
                data.write(this)
            }
            instances.add(nbt)
        }
        compound.m_128365_(KEY_INSTANCE_DATA, instances)
    }

    final override fun m_142466_(compound: CompoundTag) {
        super.m_142466_(compound)

        // Type 10 asks for compound elements, so the cast below holds; loading replaces entries
        // for stored UUIDs but never removes others already in the map.
        val instances = compound.m_128437_(KEY_INSTANCE_DATA, 10)
        instances.forEach {
            val nbt = it as CompoundTag
            // A uuid text that is not a valid UUID makes fromString throw.
            val uuid = UUID.fromString(nbt.m_128461_(KEY_UUID))
            instanceData[uuid] = getData().apply { read(nbt) }
        }
    }

    /* Data */

    fun getProgressFloat(uuid: UUID) = getInstanceData(uuid).progressPercent
    fun getInventory(uuid: UUID): Container = getInstanceData(uuid).inventory

    /**
     * Each UUID keeps the object getData returns, so the factory must build a new one per call or
     * several UUIDs would share one inventory.
     */
    fun getInstanceData(uuid: UUID): D =
        instanceData.getOrPut(uuid) { getData() }

    /* Networking */

    final override fun m_5995_(): CompoundTag = serializeNBT()

    final override fun handleUpdateTag(tag: CompoundTag) = deserializeNBT(tag)
}
