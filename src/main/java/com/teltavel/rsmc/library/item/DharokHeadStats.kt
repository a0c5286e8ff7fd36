/*
 * Fills a caller-supplied stat map with five head values, overwriting those keys; other entries
 * are left untouched and negative numbers are stored as-is.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val DharokHeadStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMagic] = -3
    it[EquipmentStats.accuracyRanged] = -1
    it[EquipmentStats.defenceMelee] = 46
    it[EquipmentStats.defenceRanged] = 51
    it[EquipmentStats.defenceMagic] = -1
}
