/*
 * Sets only ranged accuracy, linear in id and truncated toward zero. For example, id 2.0 gives 42
 * (42.473).
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalCrossbowStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives 31, because 31.988 is truncated rather than rounded.
        it[EquipmentStats.accuracyRanged] = (21.503 + id * 10.485).toInt()
    }
}
