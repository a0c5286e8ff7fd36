/*
 * Writes greatsword bonuses into a caller-supplied map, with melee accuracy and power linear in id
 * and fixed penalties to magic accuracy and ranged defence.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalGreatswordStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1: 12.169+7=19.169, which truncates to 19.
        it[EquipmentStats.accuracyMelee] = (12.169 * id + 7).toInt()
        it[EquipmentStats.powerMelee] = (13.426 * id + 10.891).toInt()
        it[EquipmentStats.accuracyMagic] = -4
        it[EquipmentStats.defenceRanged] = -1
    }
}
