/*
 * Weapon bonuses touch only melee accuracy, melee power and prayer, leaving every defence key in
 * the map unchanged.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object VeracWeaponBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MutableMap<EquipmentStat, Int>) {
        bonuses[EquipmentStats.accuracyMelee] = 82
        bonuses[EquipmentStats.powerMelee] = 72
        bonuses[Skills.PRAYER] = 6
    }
}
