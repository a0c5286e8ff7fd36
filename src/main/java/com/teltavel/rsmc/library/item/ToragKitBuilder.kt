/*
 * Applies combat settings to each item of a Barrows kit when invoked. The weapon gets Attack and
 * Strength paired with 70, 60 ticks and two-handed, and head, body and legs each get Defence with
 * 70. Every slot fills its bonuses through a block that puts values into it, with no stats object
 * passed.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

object ToragKitBuilder : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        weapon(
            kit.weapon,
            Skills.ATTACK to 70,
            Skills.STRENGTH to 70,
            ticks = 60,
            twoHanded = true
        ) {
            // Only three weapon bonuses are put: melee accuracy and power, plus a negative magic
            // accuracy.
            it.put(EquipmentStats.accuracyMelee, 85)
            it.put(EquipmentStats.accuracyMagic, -4)
            it.put(EquipmentStats.powerMelee, 72)
        }

        equipment(
            kit.head,
            Skills.DEFENCE,
            70
        ) {
            it.put(EquipmentStats.accuracyMagic, -6)
            it.put(EquipmentStats.accuracyRanged, -2)

            // Every armour piece pairs negative magic and ranged accuracy with high melee and
            // ranged defence and slightly negative magic defence; the body's values are largest,
            // e.g. 132 ranged defence to the head's 62.
            it.put(EquipmentStats.defenceMelee, 56)
            it.put(EquipmentStats.defenceRanged, 62)
            it.put(EquipmentStats.defenceMagic, -1)
        }

        equipment(
            kit.body,
            Skills.DEFENCE,
            70
        ) {
            it.put(EquipmentStats.accuracyMagic, -30)
            it.put(EquipmentStats.accuracyRanged, -10)

            it.put(EquipmentStats.defenceMelee, 116)
            it.put(EquipmentStats.defenceRanged, 132)
            it.put(EquipmentStats.defenceMagic, -6)
        }

        equipment(
            kit.legs,
            Skills.DEFENCE,
            70
        ) {
            it.put(EquipmentStats.accuracyMagic, -21)
            it.put(EquipmentStats.accuracyRanged, -11)

            it.put(EquipmentStats.defenceMelee, 83)
            it.put(EquipmentStats.defenceRanged, 92)
            it.put(EquipmentStats.defenceMagic, -4)
        }
    }
}
