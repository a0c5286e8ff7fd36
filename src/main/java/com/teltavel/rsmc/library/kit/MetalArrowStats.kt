/*
 * Sets ranged power from a linear formula in id, truncated toward zero: id 2.0 gives (8.1924 +
 * 16.494).toInt() = 24.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalArrowStats(private val id: Double) : Function1<MutableMap<EquipmentStat, Int>, Unit> {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        it[EquipmentStats.powerRanged] = (8.1924 + 8.2470 * id).toInt()
    }
}
