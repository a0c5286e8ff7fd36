/*
 * Legs bonuses: the same five keys as the head and body, with the largest accuracy penalties (-21
 * magic, -11 ranged).
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object VeracLegsBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MutableMap<EquipmentStat, Int>) {
        bonuses[EquipmentStats.accuracyMagic] = -21
        bonuses[EquipmentStats.accuracyRanged] = -11
        bonuses[EquipmentStats.defenceMelee] = 83
        bonuses[EquipmentStats.defenceRanged] = 84
        bonuses[Skills.PRAYER] = 4
    }
}
