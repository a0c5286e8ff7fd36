package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.world.entity.LivingEntity

object CombatCalculator {
    /** Sum of the stats of held and worn stacks (ammo optional), charms and passives. */
    fun getWornStats(entity: LivingEntity, includeAmmo: Boolean): Map<EquipmentStat, Number> = throw NotImplementedError()

    fun getAccuracyRoll(
        attacker: LivingEntity,
        stats: Map<EquipmentStat, Number>,
        target: LivingEntity,
        special: SpecialAttack?,
        accuracy: EquipmentStat,
        styleAccuracy: (FightingStyle) -> Int
    ): Double = throw NotImplementedError()
}
