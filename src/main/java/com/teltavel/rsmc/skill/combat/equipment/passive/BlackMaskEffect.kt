/*
 * Raises melee accuracy and power by 1/6, about 0.167, against any target whose entity type has a
 * SlayerMonsters entry; any other stat or target gets 0.0.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import net.minecraft.world.entity.LivingEntity

object BlackMaskEffect : PassiveEffect {
    /** Melee accuracy and power +1/6 against slayer monsters. */
    override fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double =
        if ((stat == EquipmentStats.accuracyMelee || stat == EquipmentStats.powerMelee) && SlayerMonsters[target.type] != null) 1.0 / 6 else 0.0
}
