package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/** Crafting stations call useContainerItem instead of consuming the item. */
interface SpecialContainerItem {
    fun useContainerItem(stack: ItemStack)
}
