/*
 * Declares the fixed set of prayers. One of three helpers builds each one as a Prayer that
 * requires a prayer level, then registers it with this iterable object. boost entries raise one
 * skill by a fraction, protect entries guard against a combat type and are always overhead, and
 * basic accepts any behavior. The properties initialize in order before the trailing init block,
 * so every prayer is already registered when the guides are created.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.PrayerGuide
import com.teltavel.rsmc.util.IterableObject

object Prayers : IterableObject<Prayer>() {
    /**
     * The arguments are name, required prayer level, den, then the boosted skill and its fraction.
     * Low tiers use 0.05, medium tiers 0.1 and high tiers 0.15.
     */
    val defence_low  = boost("defence_low", 1, 1.2,  Skills.DEFENCE, 0.05)
    val strength_low = boost("strength_low", 4, 1.2, Skills.STRENGTH, 0.05)
    val attack_low   = boost("attack_low", 7, 1.2,   Skills.ATTACK, 0.05)
    val ranged_low   = boost("ranged_low", 8, 1.2,   Skills.RANGED, 0.05)
    val magic_low    = boost("magic_low", 9, 1.2,    Skills.MAGIC, 0.05)

    val defence_med  = boost("defence_med", 10, 0.6,  Skills.DEFENCE, 0.1)
    val strength_med = boost("strength_med", 13, 0.6, Skills.STRENGTH, 0.1)
    val attack_med   = boost("attack_med", 16, 0.6,   Skills.ATTACK, 0.1)

    val rapid_restore= basic("rapid_restore", 19, 3.6, PrayerRapidRestore)
    val rapid_heal   = basic("rapid_heal", 22, 1.8,    PrayerRapidHeal)

    val ranged_med   = boost("ranged_med", 26, 0.6, Skills.RANGED, 0.1)
    val magic_med    = boost("magic_med", 27, 0.6,  Skills.MAGIC, 0.1)

    val defence_high  = boost("defence_high", 28, 0.3,  Skills.DEFENCE, 0.15)
    val strength_high = boost("strength_high", 31, 0.3, Skills.STRENGTH, 0.15)
    val attack_high   = boost("attack_high", 34, 0.3,   Skills.ATTACK, 0.15)

    val magic_protect  = protect("magic_protect", 37, 0.3, CombatTypes.magic)
    val ranged_protect = protect("ranged_protect", 40, 0.3, CombatTypes.ranged)
    val melee_protect  = protect("melee_protect", 43, 0.3, CombatTypes.melee)
    val ranged_high    = boost("ranged_high", 44, 0.3,  Skills.RANGED, 0.15)
    val magic_high     = boost("magic_high", 45, 0.3,   Skills.MAGIC, 0.15)

    val retribution = basic("retribution", 46, 1.2, PrayerRetribution, true)
    val redemption  = basic("redemption", 49, 0.6,  PrayerRedemption, true)
    val smite       = basic("smite", 52, 0.2,       PrayerSmite, true)

    val preserve    = basic("preserve", 55, 1.8,    PrayerPreserve)
    /**
     * chivalry boosts attack, strength and defence by 0.2, while piety boosts the same three by
     * 0.25.
     */
    val chivalry    = basic("chivalry", 60, 0.2,    PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.2))
    val piety       = basic("piety", 70, 0.15,      PrayerMaster(arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.25))

    val rigour      = basic("rigour", 74, 0.15,      PrayerMaster(arrayOf(Skills.RANGED, Skills.DEFENCE), 0.25))
    val augury      = basic("augury", 77, 0.15,      PrayerMaster(arrayOf(Skills.MAGIC, Skills.DEFENCE), 0.25))

    /**
     * Passes 1 / den rather than den, so a smaller den yields a larger value: den 1.2 gives about
     * 0.83 and den 0.15 gives about 6.67.
     */
    private fun boost(name: String, level: Int, den: Double, skill: SkillBase, amount: Double): Prayer {
        return register(
            Prayer(name, SkillRequirements()
                .require(Skills.PRAYER, level), 1 / den, PrayerBoostSkill(skill, amount)))
    }

    /**
     * Protection prayers are always created with the overhead flag set.
     */
    private fun protect(name: String, level: Int, den: Double, type: CombatType): Prayer {
        return register(
            Prayer(name, SkillRequirements()
                .require(Skills.PRAYER, level), 1 / den, PrayerProtect(type), true))
    }

    /**
     * overhead defaults to false. Among the prayers declared here, only retribution, redemption
     * and smite pass true.
     */
    private fun basic(name: String, level: Int, den: Double, behavior: PrayerBehavior, overhead: Boolean = false): Prayer {
        return register(
            Prayer(name, SkillRequirements()
                .require(Skills.PRAYER, level), 1 / den, behavior, overhead)
        )
    }

    // Adds a guide entry for every registered prayer
    init {
        // Kotlin runs an object's initializers in textual order, so this loop sees every prayer
        // registered above. Placed before the declarations, it would run before those
        // registrations.
        this.forEach {
            val guide = PrayerGuide(it)
            Skills.PRAYER.skillGuide.addGuide(guide, "guide.prayer.category.prayers")
        }
    }
}
