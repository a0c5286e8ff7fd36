package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.SpellSelect
import com.teltavel.rsmc.skill.combat.CombatHandler
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.getCombatType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal

/** Goes for the mob's target and attacks it with the mod's combat (melee, ranged or magic) within range. */
class PriorityAttackGoal(private val mob: Mob, private val speed: Double, private val range: Double) : Goal() {
    override fun m_8036_() = mob.m_5448_()?.let { it.m_21223_() > 0 } ?: false

    /** Out of range it walks to the target; in range it attacks with its weapon's combat type. */
    override fun m_8037_() {
        val target = mob.m_5448_() ?: return
        val navigation = mob.m_21573_()
        if (mob.m_20280_(target) > range * range) {
            navigation.m_5624_(target, speed)
            return
        }
        navigation.m_26573_()
        val type = getCombatType(mob.m_21205_()) ?: mob.rsmc.variant?.combatTypes?.firstOrNull() ?: CombatTypes.melee
        // A magic attack casts the spell the variant's spell-select script picks, as often as a melee one.
        val spell = if (type == CombatTypes.magic) mob.rsmc.variant?.scripts?.values?.firstNotNullOfOrNull { (it as? SpellSelect)?.selectSpell(mob) } else null
        if (spell == null) CombatHandler.attack(mob, target, type) else if (!mob.useCooldown("lastAttack", 20L)) MagicUtils.castSpell(mob, spell, target)
    }
}
