package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.core.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.items.CapabilityItemHandler

/** Gives a pouch stack its own inventory as the item handler capability. */
class PouchProvider(item: ItemPouch) : ICapabilityProvider {
    private val inventory = LazyOptional.of { ItemStackInventory(item) }

    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, inventory.cast())
}
