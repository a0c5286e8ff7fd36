/*
 * Fills a caller-supplied stat map with five body values, overwriting those keys; other entries
 * are left untouched and negative numbers are stored as-is.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val DharokBodyStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMagic] = -30
    it[EquipmentStats.accuracyRanged] = -10
    it[EquipmentStats.defenceMelee] = 116
    it[EquipmentStats.defenceRanged] = 132
    it[EquipmentStats.defenceMagic] = -6
}
