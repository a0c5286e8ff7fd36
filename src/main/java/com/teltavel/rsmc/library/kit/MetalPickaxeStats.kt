/*
 * Sets a pickaxe's melee stats from its kit id, truncating each linear value and overwriting any
 * existing entries for these keys.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalPickaxeStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // At id 1.0 accuracy is 7 (7.1866), and at id 2.0 it is 12 (12.3618).
        it[EquipmentStats.accuracyMelee] = (2.0114 + id * 5.1752).toInt()
        // The small slope keeps power low: id 1.0 gives 5 (5.2618), id 10.0 gives 10 (10.5538).
        it[EquipmentStats.powerMelee] = (4.6738 + id * 0.588).toInt()
        it[EquipmentStats.defenceMelee] = 1
    }
}
