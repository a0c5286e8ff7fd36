/*
 * Writes melee accuracy and power, linear in id and truncated, into the caller's map. Melee
 * defence is fixed at 1.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalHatchetStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives accuracy 7 (7.1866) and power 10 (10.7152); defence stays 1.
        it[EquipmentStats.accuracyMelee] = (2.0114 + id * 5.1752).toInt()
        it[EquipmentStats.defenceMelee] = 1
        // For example, id 2.0 gives power 16 (16.5615) and accuracy 12 (12.3618).
        it[EquipmentStats.powerMelee] = (4.8689 + id * 5.8463).toInt()
    }
}
