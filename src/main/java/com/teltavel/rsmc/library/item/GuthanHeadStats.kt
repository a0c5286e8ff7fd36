/*
 * Writes the Guthan head bonuses into the given map, overwriting only these five keys; the
 * negative magic and ranged values are kept as they are.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GuthanHeadStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -6
    equipmentStats[EquipmentStats.accuracyRanged] = -2
    equipmentStats[EquipmentStats.defenceMelee] = 56
    equipmentStats[EquipmentStats.defenceRanged] = 62
    equipmentStats[EquipmentStats.defenceMagic] = -1
  }
}
