/*
 * Sets ranged accuracy and power in the caller's map, each linear in id and truncated toward zero.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalJavelinStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives accuracy 14 (14.611) and power 13 (13.0858) after truncation.
        it[EquipmentStats.accuracyRanged] = (6.7405 + id * 7.8705).toInt()
        // For example, id 2.0 gives power 20 (20.1649) and accuracy 22 (22.4815).
        it[EquipmentStats.powerRanged] = (6.0067 + id * 7.0791).toInt()
    }
}
