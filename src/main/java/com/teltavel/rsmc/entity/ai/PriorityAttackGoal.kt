package com.teltavel.rsmc.entity.ai

import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal

/** Goes for the mob's target and attacks it with the mod's combat (melee, ranged or magic) within range. */
class PriorityAttackGoal(private val mob: Mob, private val speed: Double, private val range: Double) : Goal() {
    override fun m_8036_() = mob.m_5448_()?.let { it.m_21223_() > 0 } ?: false

    override fun m_8037_() {
        throw NotImplementedError()
    }
}
