/*
 * The three shared combat types, each pairing one style's accuracy, power and defence stats;
 * CombatType has no equals, so comparisons such as skillsFor's match only these instances.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object CombatTypes {
    val melee = CombatType("melee", EquipmentStats.accuracyMelee, EquipmentStats.powerMelee, EquipmentStats.defenceMelee)
    val ranged = CombatType("ranged", EquipmentStats.accuracyRanged, EquipmentStats.powerRanged, EquipmentStats.defenceRanged)
    val magic = CombatType("magic", EquipmentStats.accuracyMagic, EquipmentStats.powerMagic, EquipmentStats.defenceMagic)
}
