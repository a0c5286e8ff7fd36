/*
 * Writes four body values into the given map, replacing those keys; ranged accuracy is negative,
 * and unset stats keep their prior values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val KitAhrimBodyStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMagic] = 30
    it[EquipmentStats.accuracyRanged] = -10
    it[EquipmentStats.defenceMelee] = 52
    it[EquipmentStats.defenceMagic] = 30
}
