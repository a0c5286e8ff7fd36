/*
 * Writes the Karil head bonuses into the given map, overwriting only these five keys; magic
 * accuracy of -1 is the only negative entry.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object KarilHeadStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -1
    equipmentStats[EquipmentStats.accuracyRanged] = 7
    equipmentStats[EquipmentStats.defenceMelee] = 9
    equipmentStats[EquipmentStats.defenceMagic] = 6
    equipmentStats[EquipmentStats.defenceRanged] = 10
  }
}
