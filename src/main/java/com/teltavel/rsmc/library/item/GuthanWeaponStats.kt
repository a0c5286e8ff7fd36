/*
 * Sets the Guthan weapon bonuses to melee accuracy and power of 75 and melee defence of 7; other
 * keys in the map are left alone.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GuthanWeaponStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMelee] = 75
    equipmentStats[EquipmentStats.defenceMelee] = 7
    equipmentStats[EquipmentStats.powerMelee] = 75
  }
}
