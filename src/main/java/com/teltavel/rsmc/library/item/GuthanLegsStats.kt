/*
 * Writes the Guthan legs bonuses into the given map, overwriting only these five keys and leaving
 * any other entries untouched.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GuthanLegsStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -14
    equipmentStats[EquipmentStats.accuracyRanged] = -11
    equipmentStats[EquipmentStats.defenceMelee] = 73
    equipmentStats[EquipmentStats.defenceRanged] = 82
    equipmentStats[EquipmentStats.defenceMagic] = -4
  }
}
