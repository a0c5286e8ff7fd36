/*
 * Writes fixed ancient staff bonuses into whatever EquipmentStat map the lambda runs on.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Each assignment overwrites that key, and other entries keep their values.
 */
val AncientStaffStatsApplier: MutableMap<EquipmentStat, Int>.() -> Unit = {
    this[EquipmentStats.accuracyMelee] = 40
    this[EquipmentStats.accuracyMagic] = +15
    this[EquipmentStats.defenceMelee] = 3
    this[EquipmentStats.defenceMagic] = +15
    this[EquipmentStats.powerMelee] = +50
    this[Skills.PRAYER] = -1
}
