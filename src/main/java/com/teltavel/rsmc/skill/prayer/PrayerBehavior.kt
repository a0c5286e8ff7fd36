package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType

/**
 * What an active prayer does; the prayer and combat code read it.
 */
interface PrayerBehavior

/** Raises [skill] by the fraction [amount]. */
class PrayerBoostSkill(val skill: SkillBase, val amount: Double) : PrayerBehavior

/** Raises each of [skills] by the fraction [amount]. */
class PrayerMaster(val skills: Array<SkillBase>, val amount: Double) : PrayerBehavior

/** Protects from attacks of [type]. */
class PrayerProtect(val type: CombatType) : PrayerBehavior

object PrayerRapidRestore : PrayerBehavior
object PrayerRapidHeal : PrayerBehavior
object PrayerRetribution : PrayerBehavior
object PrayerRedemption : PrayerBehavior
object PrayerSmite : PrayerBehavior
object PrayerPreserve : PrayerBehavior
