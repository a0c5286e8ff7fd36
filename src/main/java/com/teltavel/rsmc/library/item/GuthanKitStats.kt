/*
 * Configures a Barrows kit for the Guthan set in the same order as Dharok: the weapon first, then
 * head, body and legs, each at Defence 70.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.weapon

internal object GuthanKitStats : (BarrowsItemKit) -> Unit {
  override fun invoke(kit: BarrowsItemKit) {
    // Uses the single skill-and-level form, so only Attack at 70 is given, with 60 ticks rather
    // than Dharok's 84.
    kit.weapon.weapon(
      Skills.ATTACK, 70,
      ticks = 60L,
      twoHanded = true,
      stats = GuthanWeaponStats
    )

    kit.head.equipment(Skills.DEFENCE, 70, stats = GuthanHeadStats)
    kit.body.equipment(Skills.DEFENCE, 70, stats = GuthanBodyStats)
    kit.legs.equipment(Skills.DEFENCE, 70, stats = GuthanLegsStats)
  }
}
