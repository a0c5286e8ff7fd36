/*
 * Applies combat settings to each item of a Barrows kit when invoked. The weapon gets Ranged with
 * 70, 48 ticks, two-handed and KarilWeaponStats. Head, body and legs each get Defence and Ranged
 * paired with 70. Head and body take ready-made stats objects, while the legs fill theirs in
 * place.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapon

object KarilKitBuilder : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        weapon(
            kit.weapon,
            Skills.RANGED,
            70,
            ticks = 48,
            twoHanded = true,
            stats = KarilWeaponStats
        )

        equipment(
            kit.head,
            Skills.DEFENCE to 70,
            Skills.RANGED to 70,
            stats = KarilHeadStats
        )

        equipment(
            kit.body,
            Skills.DEFENCE to 70,
            Skills.RANGED to 70,
            stats = KarilBodyStats
        )

        equipment(
            kit.legs,
            Skills.DEFENCE to 70,
            Skills.RANGED to 70
        ) {
            // The legs' stats are put one by one through the block; magic accuracy is negative
            // while ranged accuracy is positive.
            it.put(EquipmentStats.accuracyMagic, -10)
            it.put(EquipmentStats.accuracyRanged, 17)

            it.put(EquipmentStats.defenceMelee, 25)
            it.put(EquipmentStats.defenceMagic, 35)
            it.put(EquipmentStats.defenceRanged, 33)
        }
    }
}
