/*
 * Configures a Barrows kit for the Dharok set: the weapon first, then head, body and legs, each
 * piece given level 70 and its own stat-filling object.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

internal object DharokKitStats : (BarrowsItemKit) -> Unit {
  override fun invoke(kit: BarrowsItemKit) {
    // The pair form lets the weapon take two skills, Attack and Strength, both at 70, with 84
    // ticks.
    kit.weapon.weapon(
      Skills.ATTACK to 70,
      Skills.STRENGTH to 70,
      ticks = 84L,
      twoHanded = true,
      stats = DharokWeaponStats
    )

    kit.head.equipment(Skills.DEFENCE, 70, stats = DharokHeadStats)
    kit.body.equipment(Skills.DEFENCE, 70, stats = DharokBodyStats)
    kit.legs.equipment(Skills.DEFENCE, 70, stats = DharokLegsStats)
  }
}
