/*
 * Writes one value into a stat map as both magic accuracy and magic defence, replacing earlier
 * entries and leaving other stats as they are.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

class GhostlyEquipmentStatsUpdater(private val value: Int) : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        it[EquipmentStats.accuracyMagic] = this.value
        it[EquipmentStats.defenceMagic] = this.value
    }
}
