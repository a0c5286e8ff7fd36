/*
 * Writes four leg values into the given map, replacing those keys; ranged accuracy is negative,
 * and unset stats keep their prior values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val KitAhrimLegsStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMagic] = 22
    it[EquipmentStats.accuracyRanged] = -7
    it[EquipmentStats.defenceMelee] = 33
    it[EquipmentStats.defenceMagic] = 22
}
