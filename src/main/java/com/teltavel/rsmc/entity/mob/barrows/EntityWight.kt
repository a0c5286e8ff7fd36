package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.MobType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

/** A barrows brother, undead: spawns wearing his kit; stats, drops and spells come from his mob variant. */
abstract class EntityWight(type: EntityType<out EntityWight>, world: Level, private val kit: BarrowsItemKit) : Monster(type, world) {

    override fun m_8099_() = registerAttackGoal()

    override fun m_6336_(): MobType = MobType.f_21641_

    /** Melee by default. Runs from the Mob constructor, before the fields of this class are set. */
    open fun registerAttackGoal() {
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 2.0))
    }

    override fun m_6518_(
        world: ServerLevelAccessor,
        difficulty: DifficultyInstance,
        reason: MobSpawnType,
        spawnData: SpawnGroupData?,
        nbt: CompoundTag?
    ): SpawnGroupData? {
        val ret = super.m_6518_(world, difficulty, reason, spawnData, nbt)
        kit.equipToEntity(this)
        return ret
    }
}
