package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.LivingEntity

object BlackMaskEffect : PassiveEffect {
    override fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double = throw NotImplementedError()
}
