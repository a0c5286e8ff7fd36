package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.hunter.HunterTrapType
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/** A hunter trap owned by the entity that placed it. */
abstract class TrapTileEntity(type: BlockEntityType<*>, pos: BlockPos, state: BlockState) : BlockEntity(type, pos, state) {
    abstract val trapType: HunterTrapType

    var ownerUUID: UUID? = null

    open fun init(entity: LivingEntity) {}

    override fun m_183515_(compound: CompoundTag) {
        ownerUUID?.let { compound.m_128359_(KEY_OWNER, it.toString()) }
    }

    override fun m_142466_(compound: CompoundTag) {
        super.m_142466_(compound)
        ownerUUID = compound.m_128461_(KEY_OWNER).takeIf { it.isNotEmpty() }?.let { UUID.fromString(it) }
    }

    interface ServerTicker<T : TrapTileEntity> : BlockEntityTicker<T> {
        fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState)
        fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean
        fun isSet(world: Level, pos: BlockPos, state: BlockState, entity: T): Boolean

        /** While the trap is set, it may catch one of the HunterTraps of its type and biome. */
        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: T) {
            if (isSet(world, pos, state, entity)) throw NotImplementedError()
        }
    }

    companion object {
        private const val KEY_OWNER = "ownerUUID"
    }
}
