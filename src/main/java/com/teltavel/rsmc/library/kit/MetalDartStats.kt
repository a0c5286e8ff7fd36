/*
 * Sets ranged accuracy and power in the caller's map, each linear in id and truncated toward zero.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalDartStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives accuracy 6 (6.1863) and power 4 (4.9682) after truncation.
        it[EquipmentStats.accuracyRanged] = (3.6851 + id * 2.5012).toInt()
        // Truncation can drop nearly a whole point: id 2.0 gives 7 (7.9047), while accuracy is 8
        // (8.6875).
        it[EquipmentStats.powerRanged] = (2.0317 + id * 2.9365).toInt()
    }
}
