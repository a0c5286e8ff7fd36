/*
 * Writes two melee bonuses that scale with id and two magic bonuses fixed at 1 into the caller's
 * map.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalDaggerStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 1.0 gives accuracy 4 (4.745) and power 7 (7.4509); the magic bonuses stay 1.
        it[EquipmentStats.accuracyMelee] = (0.2055 + id * 4.5395).toInt()
        // For example, id 2.0 gives power 13 (13.1943) and accuracy 9 (9.2845).
        it[EquipmentStats.powerMelee] = (1.7075 + id * 5.7434).toInt()
        it[EquipmentStats.accuracyMagic] = 1
        it[EquipmentStats.defenceMagic] = 1
    }
}
