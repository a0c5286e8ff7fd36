/*
 * Sets only ranged power in the caller's stat map, linear in id, and leaves the other entries as
 * they were.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * For example, id 2.0 gives 46 (46.721).
 */
internal class MetalBoltStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // Only ranged power is written; id 1.0 gives 31 (31.362 truncated).
        it[EquipmentStats.powerRanged] = (16.003 + id * 15.359).toInt()
    }
}
