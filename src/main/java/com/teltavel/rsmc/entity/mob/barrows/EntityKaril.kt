/*
 * Defines a barrows wight mob built with the ItemLibrary.kit_karil kit. It overrides
 * registerAttackGoal, without calling the parent version, to add a PriorityAttackGoal. Its m_6518_
 * override first runs the parent's m_6518_, then gives the mob a barrows bolt rack as ammo in its
 * RSMC equipment inventory.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

class EntityKaril(type: EntityType<EntityKaril>, world: Level) : EntityWight(type, world, ItemLibrary.kit_karil) {
    override fun registerAttackGoal() {
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
    }

    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        // The parent's result is held and returned unchanged, so this override only adds the ammo
        // step after the parent's work.
        val ret = super.m_6518_(world, difficulty, reason, spawnData, nbt)

        val inventory = getRsmc(this).equipment.inventory

        inventory.setAmmo(ItemLibrary.item_barrows_bolt_rack.get().getStack())

        return ret
    }
}
