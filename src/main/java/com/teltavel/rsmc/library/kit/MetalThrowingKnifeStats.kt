/*
 * Fills a throwing knife's ranged accuracy and power, each linear in the kit id and truncated; no
 * melee or defence entry is touched.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalThrowingKnifeStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives accuracy 8 (8.8726) and power 7 (7.6885) after truncation.
        it[EquipmentStats.accuracyRanged] = (4.8006 + id * 4.072).toInt()
        // At id 2.0 accuracy is 12 (12.9446) and power is 12 (12.1644).
        it[EquipmentStats.powerRanged] = (3.2126 + id * 4.4759).toInt()
    }
}
