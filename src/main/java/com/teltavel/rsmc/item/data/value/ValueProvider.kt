/*
 * Computes an item's value per stack; ItemValues.getStackData consults it before the fixed table.
 */
package com.teltavel.rsmc.item.data.value

import net.minecraft.world.item.ItemStack

interface ValueProvider {
    fun getValue(stack: ItemStack): Int
}
