package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.ItemStackHandler

/**
 * The inventory an item stack carries (pouches); the provider decides slot count and validity.
 */
class ItemStackInventory(private val provider: ItemInventoryProvider) : ItemStackHandler(provider.numberOfSlots) {
    override fun isItemValid(slot: Int, stack: ItemStack) = provider.isItemValid(slot, stack)
}
