/*
 * Writes the Guthan body bonuses into the given map, replacing any existing values for these five
 * keys; negative entries are stored as they are.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GuthanBodyStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -30
    equipmentStats[EquipmentStats.accuracyRanged] = -10
    equipmentStats[EquipmentStats.defenceMelee] = 116
    equipmentStats[EquipmentStats.defenceRanged] = 132
    equipmentStats[EquipmentStats.defenceMagic] = -6
  }
}
