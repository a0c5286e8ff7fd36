/*
 * Writes four head values into the given map, replacing those keys; ranged accuracy is negative,
 * and unset stats keep their prior values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val KitAhrimHeadStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMagic] = 6
    it[EquipmentStats.accuracyRanged] = -2
    it[EquipmentStats.defenceMelee] = 15
    it[EquipmentStats.defenceMagic] = 6
}
