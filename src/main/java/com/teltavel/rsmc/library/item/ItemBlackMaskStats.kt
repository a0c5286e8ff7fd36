/*
 * Writes the mask's bonuses into the given map: small penalties to magic accuracy, ranged accuracy
 * and magic defence, and +9 to melee and ranged defence; stats it does not set keep whatever the
 * map already holds.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object ItemBlackMaskStats : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        it[EquipmentStats.accuracyMagic] = -3
        it[EquipmentStats.accuracyRanged] = -1
        it[EquipmentStats.defenceMelee] = 9
        it[EquipmentStats.defenceMagic] = -1
        it[EquipmentStats.defenceRanged] = 9
    }
}
