/*
 * Head-piece counterpart of the body bonuses: the same five keys with smaller defence (56 each)
 * and prayer (3) values, overwriting any entries the map already has.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object VeracHeadBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MutableMap<EquipmentStat, Int>) {
        bonuses[EquipmentStats.accuracyMagic] = -6
        bonuses[EquipmentStats.accuracyRanged] = -2
        bonuses[EquipmentStats.defenceMelee] = 56
        bonuses[EquipmentStats.defenceRanged] = 56
        bonuses[Skills.PRAYER] = 3
    }
}
