/*
 * Writes melee accuracy and power into the caller's map, each linear in id and truncated toward
 * zero. Melee defence is fixed at 1.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalClawStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // Same formulas as MetalScimitarStats; id 2.0 gives accuracy 25 (25.926) and
        // power 24 (24.4158).
        it[EquipmentStats.accuracyMelee] = (9.3203 * id + 7.2854).toInt()
        // At id 0.0 this gives 5 (5.505).
        it[EquipmentStats.powerMelee] = (9.4554 * id + 5.505).toInt()
        it[EquipmentStats.defenceMelee] = 1
    }
}
