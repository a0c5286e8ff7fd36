/*
 * Holds fixed stat bonus profiles as lambdas that write into a caller-supplied MutableMap keyed by
 * EquipmentStat. Each lambda assigns values rather than adding to them. Applying one therefore
 * overwrites whatever the map held for the keys it touches and leaves every other key unchanged.
 * Applying two in a row leaves the later profile's values on any keys they share.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object CharmStats {
    /**
     * Sets melee, magic and ranged accuracy to 10 each and leaves the defence, power and prayer
     * keys as they were.
     */
    val accuracy: (MutableMap<EquipmentStat, Int>) -> Unit = {

        it[EquipmentStats.accuracyMelee] = 10
        it[EquipmentStats.accuracyMagic] = 10
        it[EquipmentStats.accuracyRanged] = 10
    }
    val defence: (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[EquipmentStats.defenceMelee] = 10
        it[EquipmentStats.defenceMagic] = 10
        it[EquipmentStats.defenceRanged] = 10
    }
    val strength: (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[EquipmentStats.powerMelee] = 10
        it[EquipmentStats.powerMagic] = 10
        it[EquipmentStats.powerRanged] = 10
    }
    /**
     * Spreads a smaller bonus over all nine combat keys, 6 each, plus a prayer value of 1.
     */
    val power: (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[EquipmentStats.accuracyMelee] = 6
        it[EquipmentStats.accuracyMagic] = 6
        it[EquipmentStats.accuracyRanged] = 6
        it[EquipmentStats.defenceMelee] = 6
        it[EquipmentStats.defenceMagic] = 6
        it[EquipmentStats.defenceRanged] = 6
        it[EquipmentStats.powerMelee] = 6
        it[EquipmentStats.powerMagic] = 6
        it[EquipmentStats.powerRanged] = 6
        it[Skills.PRAYER] = 1
    }

    /**
     * Favours accuracy (10), with light defence (3), middling power (6) and prayer 3.
     */
    val glory: (MutableMap<EquipmentStat, Int>) -> Unit = {

        it[EquipmentStats.accuracyMelee] = 10
        it[EquipmentStats.accuracyMagic] = 10
        it[EquipmentStats.accuracyRanged] = 10
        it[EquipmentStats.defenceMelee] = 3
        it[EquipmentStats.defenceMagic] = 3
        it[EquipmentStats.defenceRanged] = 3
        it[EquipmentStats.powerMelee] = 6
        it[EquipmentStats.powerMagic] = 6
        it[EquipmentStats.powerRanged] = 6
        it[Skills.PRAYER] = 3
    }
    /**
     * Matches glory's accuracy of 10 and is higher in every other key: defence 15, power 8 and
     * prayer 5.
     */
    val fury: (MutableMap<EquipmentStat, Int>) -> Unit = {
        it[EquipmentStats.accuracyMelee] = 10
        it[EquipmentStats.accuracyMagic] = 10
        it[EquipmentStats.accuracyRanged] = 10
        it[EquipmentStats.defenceMelee] = 15
        it[EquipmentStats.defenceMagic] = 15
        it[EquipmentStats.defenceRanged] = 15
        it[EquipmentStats.powerMelee] = 8
        it[EquipmentStats.powerMagic] = 8
        it[EquipmentStats.powerRanged] = 8
        it[Skills.PRAYER] = 5
    }
}
