/*
 * Adds a special attack that raises melee accuracy and power by 0.15 each and makes a player
 * strike once more straight away. A persistent-data counter, "consecutiveAttacks", stops the
 * follow-up strike from chaining further.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

object PunctureSpecialAttack : StaticSpecialAttack(25.0) {
    override fun getBoost(entity: LivingEntity, stat: EquipmentStat): Double =
        when (stat) {
            EquipmentStats.accuracyMelee -> 0.15
            EquipmentStats.powerMelee -> 0.15
            else -> 0.0
        }

    /**
     * On the first pass the counter is 0, so the "lastAttack" cooldown is reset, the counter is
     * set to 1, and players call m_5706_ on the target. On a later pass the counter reads 1 and
     * fails the takeIf check.
     */
    override fun onAttack(entity: LivingEntity, event: HitChanceEvent) {
        // After the follow-up hit, clear the counter instead of attacking again
        val consecutiveAttacks = entity.persistentData.m_128451_("consecutiveAttacks")
            .takeIf { it < 1 } ?: run {
            entity.persistentData.m_128473_("consecutiveAttacks")
            return
        }
        entity.setCooldown("lastAttack", 0)
        entity.persistentData.m_128405_("consecutiveAttacks", consecutiveAttacks + 1)
        (entity as? Player)?.m_5706_(event.entityLiving)
    }

    /**
     * f_19802_ on the damaged entity is set to 0 on every hit.
     */
    override fun onDamage(event: CombatDamageEvent) {
        event.entityLiving.f_19802_ = 0
    }
}
