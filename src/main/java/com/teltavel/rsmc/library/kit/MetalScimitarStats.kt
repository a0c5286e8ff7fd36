/*
 * Fills a scimitar's melee stats: accuracy and power grow linearly with the kit id and are
 * truncated, while defence stays 1.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalScimitarStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // Fractions are truncated: id 1.0 gives accuracy 16 (16.6057) and power 14 (14.9604).
        it[EquipmentStats.accuracyMelee] = (9.3203 * id + 7.2854).toInt()
        // At id 2.0 accuracy is 25 (25.926) and power is 24 (24.4158).
        it[EquipmentStats.powerMelee] = (9.4554 * id + 5.505).toInt()
        it[EquipmentStats.defenceMelee] = 1
    }
}
