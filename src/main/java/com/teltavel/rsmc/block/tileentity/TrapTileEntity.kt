package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.pickWeighted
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
            if (!isSet(world, pos, state, entity) || world.f_46441_.nextInt(CATCH_CHANCE) != 0) return
            // The owner must be here: the catch goes to them, and their levels decide what may be caught.
            val owner = world.m_46003_(entity.ownerUUID ?: return) ?: return
            val biome = world.m_204166_(pos)?.m_203543_()?.orElse(null) ?: return
            val context = DropTableContext(owner, owner, world.f_46441_, 0f)
            val trap = HunterTraps.allItems.filter { it.trapType == entity.trapType && biome in it.biomes && it.output.isValid(context) }
                .map { WeightedObject(it, it.weight, it.tail) }.pickWeighted(world.f_46441_)?.item ?: return
            trap.output.onUse(context)
            trap.output.getItems(context).forEach(PlayerInventoryManager(owner)::addItem)
        }
    }

    companion object {
        private const val KEY_OWNER = "ownerUUID"
        /** A set trap catches on average once in this many ticks. */
        private const val CATCH_CHANCE = 600
    }
}
