/*
 * Writes the body piece's five bonus entries into the caller's map, replacing any values already
 * under these keys and leaving others alone; prayer uses the skill itself as a stat key.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object VeracBodyBonuses : (MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(bonuses: MutableMap<EquipmentStat, Int>) {
        bonuses[EquipmentStats.accuracyMagic] = -6
        bonuses[EquipmentStats.accuracyRanged] = -2
        bonuses[EquipmentStats.defenceMelee] = 87
        bonuses[EquipmentStats.defenceRanged] = 81
        bonuses[Skills.PRAYER] = 5
    }
}
