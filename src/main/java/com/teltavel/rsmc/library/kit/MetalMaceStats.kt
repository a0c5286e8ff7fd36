/*
 * Fills three mace stats from linear formulas in id, each truncated toward zero; prayer is stored
 * under Skills.PRAYER as the key.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalMaceStats(private val id: Double) : Function1<MutableMap<EquipmentStat, Int>, Unit> {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // With id 1.0 this gives accuracy 9 (from 9.9524), power 12 (from 12.3112) and prayer 1
        // (from 1.9314).
        it[EquipmentStats.accuracyMelee] = (3.0476 + 6.9048 * id).toInt()
        it[EquipmentStats.powerMelee] = (4.4611 + 7.8501 * id).toInt()
        it[Skills.PRAYER] = (1.2863 + 0.6451 * id).toInt()
    }
}
