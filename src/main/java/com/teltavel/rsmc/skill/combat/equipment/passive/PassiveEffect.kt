package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.LivingEntity

interface PassiveEffect {
    /** Fraction by which the stat is raised against the target. */
    fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double
}
