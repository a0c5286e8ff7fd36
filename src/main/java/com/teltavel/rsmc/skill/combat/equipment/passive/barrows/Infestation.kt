/*
 * Adds 0.1 to melee accuracy and power while the entity wears the full set of
 * ItemLibrary.kit_guthan; the target is never read, and other stats or an incomplete set get 0.0.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.LivingEntity

object Infestation : PassiveEffect {
    /** With the full set worn, melee accuracy and power +10%. */
    override fun getStatBoost(entity: LivingEntity, target: LivingEntity, stat: EquipmentStat): Double =
        if ((stat == EquipmentStats.accuracyMelee || stat == EquipmentStats.powerMelee) && entity.doBarrowsEffect(ItemLibrary.kit_guthan)) 0.1 else 0.0
}
