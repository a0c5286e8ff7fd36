package com.teltavel.rsmc.skill.combat.fightingstyle

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

/**
 * The style a player fights in, picked with the equipment menu's buttons (SHARED until then): a landed
 * melee or ranged hit trains its skills, and its accuracy bonus feeds the accuracy roll.
 */
enum class FightingStyle(val accuracy: Int, vararg val skills: SkillBase) {
    SHARED(0, Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE),
    ATTACK(0, Skills.ATTACK),
    STRENGTH(0, Skills.STRENGTH),
    DEFENCE(0, Skills.DEFENCE);

    /** The skills a hit of [type] trains: a ranged hit trains Ranged where a melee one trains Attack or Strength. */
    fun skillsFor(type: CombatType) =
        if (type == CombatTypes.ranged) skills.map { if (it == Skills.DEFENCE) it else Skills.RANGED }.distinct() else skills.toList()
}
