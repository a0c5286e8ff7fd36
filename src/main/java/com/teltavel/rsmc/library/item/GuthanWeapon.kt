/*
 * Builds a new Guthan melee weapon on the shared Barrows properties and returns it with the
 * Infestation passive attached.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.skill.combat.setPassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.Infestation
import net.minecraft.world.item.Item

internal object GuthanWeapon : () -> Item {
  override fun invoke(): Item = ItemMeleeWeapon(ItemLibrary.barrowsProps).also {
    // Set inside also, so the item is returned only after its passive is in place.
    it.setPassiveEffect(Infestation)
  }
}
