/*
 * Fills a caller-supplied stat map with the Dharok legs bonuses; only five keys are written, so
 * other entries already in the map keep their values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object DharokLegsStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -21
    equipmentStats[EquipmentStats.accuracyRanged] = -11
    equipmentStats[EquipmentStats.defenceMelee] = 83
    equipmentStats[EquipmentStats.defenceRanged] = 92
    equipmentStats[EquipmentStats.defenceMagic] = -4
  }
}
