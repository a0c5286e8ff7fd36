/*
 * Contract that returns a stack's tint color for one texture layer.
 */
package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.world.item.ItemStack

interface ItemColorDelegate {
    fun getColor(stack: ItemStack, layer: Int): Int
}
