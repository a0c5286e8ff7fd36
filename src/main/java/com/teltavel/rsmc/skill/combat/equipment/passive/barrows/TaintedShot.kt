package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import net.minecraft.world.entity.LivingEntity

object TaintedShot : PassiveEffect {
    override fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double = throw NotImplementedError()
}
