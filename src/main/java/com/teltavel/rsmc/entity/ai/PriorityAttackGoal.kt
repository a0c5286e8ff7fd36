package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.getCombatType
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraftforge.common.MinecraftForge

/** Goes for the mob's target and attacks it with the mod's combat (melee, ranged or magic) within range. */
class PriorityAttackGoal(private val mob: Mob, private val speed: Double, private val range: Double) : Goal() {
    override fun m_8036_() = mob.m_5448_()?.let { it.m_21223_() > 0 } ?: false

    /**
     * Out of range it walks to the target. In range, once per weapon ticks (20 bare-handed), it rolls
     * hit chance = attack roll / (attack roll + the target's defence roll), then damage 0..max.
     */
    override fun m_8037_() {
        val target = mob.m_5448_() ?: return
        val navigation = mob.m_21573_()
        if (mob.m_20280_(target) > range * range) {
            navigation.m_5624_(target, speed)
            return
        }
        navigation.m_26573_()
        val weapon = mob.m_21205_()
        if (mob.useCooldown("lastAttack", weapon.getEquipmentDetails()?.weaponDetails?.ticks ?: 20L)) return
        val type = getCombatType(weapon) ?: mob.rsmc.variant?.combatTypes?.firstOrNull() ?: CombatTypes.melee
        val attack = AttackInstance(mob, type, type == CombatTypes.ranged)
        val roll = attack.getAccuracyRoll(target)
        val defence = CombatCalculator.getAccuracyRoll(target, CombatCalculator.getWornStats(target, false), mob, null, type.defence, FightingStyle::accuracy)
        val random = mob.m_21187_()
        val hit = HitChanceEvent(target, mob, type, roll / (roll + defence), random.nextDouble())
        attack.specialAttack?.onAttack(mob, hit)
        if (MinecraftForge.EVENT_BUS.post(hit) || !hit.success) return
        val damage = CombatDamageEvent(target, mob, type, random.nextInt(attack.getMaxDamage(target) + 1).toFloat())
        attack.specialAttack?.onDamage(damage)
        if (MinecraftForge.EVENT_BUS.post(damage)) return
        SpecialAttackHelper.useAttack(mob, attack.specialAttack)
        target.m_6469_(EntityDamageSource("mob", mob), damage.amount)
    }
}
