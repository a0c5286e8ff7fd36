/*
 * Writes battleaxe bonuses into a caller-supplied stat map and overwrites only its three keys; as
 * a (MutableMap) -> Unit it can be passed wherever such a lambda is expected.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class MetalBattleaxeStats(private val id: Double) :
    (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(it: MutableMap<EquipmentStat, Int>) {
        // id 2: 9.9065*2+4.319=24.13, which toInt truncates to 24.
        it[EquipmentStats.accuracyMelee] = (9.9065 * id + 4.319).toInt()
        it[EquipmentStats.powerMelee] = (12.287 * id + 10.129).toInt()
        it[EquipmentStats.defenceRanged] = -1
    }
}
