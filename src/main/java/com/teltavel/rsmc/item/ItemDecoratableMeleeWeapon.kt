/*
 * Melee weapon that reports the same fixed base item for every stack, which makes it decoratable.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemDecoratableMeleeWeapon(properties: Properties, private val baseItem: Item) : ItemMeleeWeapon(properties), DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem
}
