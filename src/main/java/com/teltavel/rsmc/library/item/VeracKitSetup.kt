/*
 * Fills in a Barrows kit by tying the weapon to attack and the head, body and legs to defence,
 * each with 70 and its own bonus object.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

object VeracKitSetup : (BarrowsItemKit) -> Unit {
    override fun invoke(kit: BarrowsItemKit) {
        // Only stats is passed by name; 60L and true go positionally to weapon's remaining
        // parameters.
        kit.weapon.weapon(Skills.ATTACK, 70, 60L, true, stats = VeracWeaponBonuses)

        kit.head.equipment(Skills.DEFENCE, 70, stats = VeracHeadBonuses)
        kit.body.equipment(Skills.DEFENCE, 70, stats = VeracBodyBonuses)
        kit.legs.equipment(Skills.DEFENCE, 70, stats = VeracLegsBonuses)
    }
}
