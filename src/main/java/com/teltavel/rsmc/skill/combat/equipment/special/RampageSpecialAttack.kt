/*
 * Adds a special attack used by right-click. It takes a tenth of the user's Attack, Defence,
 * Ranged and Magic effective levels and turns part of the total into a Strength boost.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.LivingEntity

object RampageSpecialAttack : StaticSpecialAttack(100.0) {
    override fun onRightClick(entity: LivingEntity): Boolean {
        val skills = entity.rsmc.skills
        val otherSkills = arrayOf(Skills.ATTACK, Skills.DEFENCE, Skills.RANGED, Skills.MAGIC)
        var taken = 0
        otherSkills.forEach {
            val currentTaken = (skills[it].effectiveLevel * 0.1).toInt()
            skills[it].boostLevel(-currentTaken)
            taken += currentTaken
        }
        // Each loss is truncated, and a quarter of the total (integer division) is added on top of
        // a flat 10. For example, with levels 99, 99, 70 and 60, the losses are 9 + 9 + 7 + 6 =
        // 31, so Strength gains 10 + 7 = 17.
        skills[Skills.STRENGTH].boostLevel(10 + taken / 4)
        return true
    }
}
