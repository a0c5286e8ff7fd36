/*
 * Fills a sword's melee stats: accuracy and power are linear in the kit id and truncated, while
 * defence is a flat 4.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalSwordStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // Fractions are truncated: id 1.0 gives accuracy 11 (11.1522) and power 14 (14.9528).
        it[EquipmentStats.accuracyMelee] = (8.9282 * id + 2.224).toInt()
        // At id 2.0 accuracy is 20 (20.0804) and power is 24 (24.5316).
        it[EquipmentStats.powerMelee] = (9.5788 * id + 5.374).toInt()
        it[EquipmentStats.defenceMelee] = 4
    }
}
