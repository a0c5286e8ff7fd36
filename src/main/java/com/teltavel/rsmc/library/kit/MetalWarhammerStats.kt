/*
 * Writes warhammer bonuses into a caller-supplied map: melee accuracy and power come from id, plus
 * a fixed magic accuracy penalty.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalWarhammerStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // The offset is zero, so id 0 gives 0 accuracy and id 1 gives 12.
        it[EquipmentStats.accuracyMelee] = (12.916 * id + 0).toInt()
        it[EquipmentStats.powerMelee] = (12.469 * id + 8.1269).toInt()
        it[EquipmentStats.accuracyMagic] = -4
    }
}
