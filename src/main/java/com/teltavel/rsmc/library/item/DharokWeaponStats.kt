/*
 * Writes four weapon values into the given map, replacing existing entries for those keys and
 * leaving every other stat unchanged.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val DharokWeaponStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMelee] = 97
    it[EquipmentStats.accuracyMagic] = -4
    it[EquipmentStats.defenceRanged] = -1
    it[EquipmentStats.powerMelee] = 105
}
