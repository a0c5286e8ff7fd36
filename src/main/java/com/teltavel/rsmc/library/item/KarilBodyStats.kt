/*
 * Writes the Karil body bonuses into the map; unlike the Guthan and Dharok pieces, ranged accuracy
 * and magic defence are positive here, while magic accuracy stays negative.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object KarilBodyStats : (MutableMap<EquipmentStat, Int>) -> Unit {
  override fun invoke(equipmentStats: MutableMap<EquipmentStat, Int>) {
    equipmentStats[EquipmentStats.accuracyMagic] = -15
    equipmentStats[EquipmentStats.accuracyRanged] = 30
    equipmentStats[EquipmentStats.defenceMelee] = 47
    equipmentStats[EquipmentStats.defenceMagic] = 65
    equipmentStats[EquipmentStats.defenceRanged] = 57
  }
}
