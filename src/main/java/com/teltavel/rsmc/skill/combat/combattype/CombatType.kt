package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.entity.LivingEntity

class CombatType(val name: String, val accuracy: EquipmentStat, val power: EquipmentStat, val defence: EquipmentStat) {
    fun calculateMax(attacker: LivingEntity, stats: Map<EquipmentStat, Number>, target: LivingEntity, special: SpecialAttack?): Int =
        throw NotImplementedError()
}
