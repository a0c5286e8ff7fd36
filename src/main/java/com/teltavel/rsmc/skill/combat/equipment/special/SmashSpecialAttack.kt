/*
 * Adds a special attack that raises melee power by 0.5 and, on each hit, lowers the victim's
 * Defence. The reduction is based on the victim's current effective Defence level.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.LivingEntity

object SmashSpecialAttack : StaticSpecialAttack(50.0) {
    override fun getBoost(entity: LivingEntity, stat: EquipmentStat): Double =
        if (stat == EquipmentStats.powerMelee) 0.5 else 0.0

    override fun onDamage(event: CombatDamageEvent) {
        val defence = event.entityLiving.rsmc.skills[Skills.DEFENCE]
        // The reduction is 30% of the effective level, truncated. For example, a Defence of 45
        // loses 13. Because the level drops after each hit, repeated hits take less each time.
        val damaged = (defence.effectiveLevel * 0.3).toInt()
        defence.boostLevel(-damaged)
    }
}
