package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType

/**
 * What an active prayer does; the prayer and combat code read it.
 */
interface PrayerBehavior {
    /** The fraction by which the prayer raises [skill]'s effective level in the combat rolls. */
    fun getBoost(skill: SkillBase) = 0.0
}

/** Raises [skill] by the fraction [amount]. */
class PrayerBoostSkill(val skill: SkillBase, val amount: Double) : PrayerBehavior {
    override fun getBoost(skill: SkillBase) = if (skill == this.skill) amount else 0.0
}

/** Raises each of [skills] by the fraction [amount]. */
class PrayerMaster(val skills: Array<SkillBase>, val amount: Double) : PrayerBehavior {
    override fun getBoost(skill: SkillBase) = if (skill in skills) amount else 0.0
}

/** Protects from attacks of [type]: their hits deal nothing. */
class PrayerProtect(val type: CombatType) : PrayerBehavior

/** Lowered levels come back twice as fast. */
object PrayerRapidRestore : PrayerBehavior
/** Health regenerates twice as fast. */
object PrayerRapidHeal : PrayerBehavior
/** Dying, the entity deals its killer a quarter of its Prayer level. */
object PrayerRetribution : PrayerBehavior
/** A hit that leaves the entity alive below a tenth of its health heals a quarter of its Prayer level, for all its prayer points. */
object PrayerRedemption : PrayerBehavior
/** The entity's hits drain a quarter of their damage from the target's prayer points. */
object PrayerSmite : PrayerBehavior
/** Raised levels last half as long again. */
object PrayerPreserve : PrayerBehavior
