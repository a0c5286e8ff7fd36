/*
 * Lets an item report the base Item it decorates for a stack.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

interface DecoratableItem {
    fun getBaseItem(stack: ItemStack): Item
}
