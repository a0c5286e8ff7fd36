/*
 * Snapshots an attacker's special attack and worn equipment stats when it is built, then answers
 * accuracy-roll and maximum-damage queries against any target from that snapshot. An existing
 * instance does not see later changes to equipment or special state.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.world.entity.LivingEntity

class AttackInstance(val attacker: LivingEntity, val combatType: CombatType, includeAmmo: Boolean = false) {

    val specialAttack = getSpecialAttack(attacker)

    private val stats = CombatCalculator.getWornStats(attacker, includeAmmo).toMap()

    fun getAccuracyRoll(target: LivingEntity): Double {
        // Accuracy combines the combat type's accuracy with the fighting style's accuracy through
        // a property reference.
        return CombatCalculator.getAccuracyRoll(
            attacker,
            stats,
            target,
            specialAttack,
            combatType.accuracy,
            FightingStyle::accuracy
        )
    }

    fun getMaxDamage(target: LivingEntity): Int {
        return combatType.calculateMax(attacker, stats, target, specialAttack)
    }

    companion object {
        /**
         * Returns null when the special state is INACTIVE or the main-hand item has no special
         * attack. In the PROCESSING state the special is returned without the canUse check;
         * otherwise it is returned only if canUse passes.
         */
        private fun getSpecialAttack(attacker: LivingEntity): SpecialAttack? {
            val specialState = attacker.getRsmc().specialState
            if (specialState == SpecialAttackState.INACTIVE) return null
            val stack = attacker.mainHandItem
            val special = getSpecialAttack(stack) ?: return null
            if (specialState == SpecialAttackState.PROCESSING) return special
            return if (special.canUse(attacker)) special else null
        }
    }
}
