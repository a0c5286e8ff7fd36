/*
 * Writes defender bonuses into a caller-supplied map: melee accuracy and defence share one linear
 * formula in id, melee power uses another, and four fixed magic and ranged penalties are set.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalDefenderStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        it[EquipmentStats.accuracyMelee] = (3.4921 * id + 3.254).toInt()
        it[EquipmentStats.defenceMelee] = (3.4921 * id + 3.254).toInt()
        // id 1: 1.0349+0.4776=1.51, which truncates to 1.
        it[EquipmentStats.powerMelee] = (1.0349 * id + 0.4776).toInt()
        it[EquipmentStats.accuracyMagic] = -3
        it[EquipmentStats.accuracyRanged] = -2
        it[EquipmentStats.defenceMagic] = -3
        it[EquipmentStats.defenceRanged] = -2
    }
}
