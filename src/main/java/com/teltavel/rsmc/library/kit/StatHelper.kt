package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Armour stats of one kit level: every defence is (level + 1) times the slot weight, and the
 * kit's own style gains a quarter of that as accuracy.
 */
class StatHelper(private val level: Double, private val type: CombatType) {
    val shieldStats = slot(6.0)
    val bootStats = slot(2.0)
    val legsStats = slot(6.0)
    val chestStats = slot(8.0)
    val headStats = slot(3.0)
    val gloveStats = slot(2.0)
    val capeStats = slot(1.0)
    val lightBodyStats = slot(5.0)
    val fullHelmStats = slot(4.0)

    private fun slot(weight: Double): (MutableMap<EquipmentStat, Int>) -> Unit = { stats ->
        val defence = ((level + 1) * weight).toInt()
        stats[EquipmentStats.defenceMelee] = defence
        stats[EquipmentStats.defenceRanged] = defence
        stats[EquipmentStats.defenceMagic] = defence
        stats[when (type) {
            CombatTypes.ranged -> EquipmentStats.accuracyRanged
            CombatTypes.magic -> EquipmentStats.accuracyMagic
            else -> EquipmentStats.accuracyMelee
        }] = defence / 4
    }
}
