/*
 * Builds an ItemMeleeWeapon from the shared barrows properties with WretchedStrength as its
 * passive, and the getter creates a new item on every read.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.WretchedStrength
import com.teltavel.rsmc.skill.combat.setPassiveEffect

import net.minecraft.world.item.Item

val KitDharokWeapon: Item get() {
    return ItemMeleeWeapon(ItemLibrary.barrowsProps).apply {
        setPassiveEffect(WretchedStrength)
    }
}
