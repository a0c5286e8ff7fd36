/*
 * Sets powerRanged to 55 in the stat map it is given, replacing any earlier value for that key.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ItemBarrowsBoltRackStats : Function1<MutableMap<EquipmentStat, Int>, Unit> {
    override fun invoke(builtin: MutableMap<EquipmentStat, Int>) {
        builtin[EquipmentStats.powerRanged] = 55
    }
}
