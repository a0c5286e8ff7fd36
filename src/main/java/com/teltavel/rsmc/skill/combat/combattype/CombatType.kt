/*
 * A combat type names its accuracy, power and defence stats; max hit reads the attacker's level in
 * the skill tied to the power stat.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.entity.LivingEntity
import kotlin.math.ceil

class CombatType(val name: String, val accuracy: EquipmentStat, val power: EquipmentStat, val defence: EquipmentStat) {
    /** Effective level × (power bonus + 64) / 640, times the boost, rounded up. */
    fun calculateMax(attacker: LivingEntity, stats: Map<EquipmentStat, Number>, target: LivingEntity, special: SpecialAttack?): Int {
        val level = CombatCalculator.getLevel(attacker, CombatCalculator.skillOf(power))
        // A missing power stat counts as 0; e.g. level 99, bonus 82, boost 1.0: 99 × 146 / 640 ≈
        // 22.58, rounded up to 23.
        return ceil(level * ((stats[power]?.toDouble() ?: 0.0) + 64) * CombatCalculator.getBoost(attacker, target, special, power) / 640).toInt()
    }
}
