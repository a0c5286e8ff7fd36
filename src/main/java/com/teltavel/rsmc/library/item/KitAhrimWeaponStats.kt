/*
 * Writes six melee and magic values into the given map, overwriting those keys; no ranged stat is
 * set here, so those keep whatever the map already holds.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val KitAhrimWeaponStats: (stats: MutableMap<EquipmentStat, Int>) -> Unit = {
    it[EquipmentStats.accuracyMelee] = 65
    it[EquipmentStats.accuracyMagic] = 15
    it[EquipmentStats.defenceMelee] = 5
    it[EquipmentStats.defenceMagic] = 15
    it[EquipmentStats.powerMelee] = 68
    it[EquipmentStats.powerMagic] = 70
}
