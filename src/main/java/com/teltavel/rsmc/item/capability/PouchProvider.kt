/*
 * Wraps one ItemStackInventory built for the pouch item. Capability queries reach it through a
 * single lazy optional, and saving or loading the stack's capability data goes through its
 * serializeNBT and deserializeNBT.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.items.CapabilityItemHandler

/** Gives a pouch stack its own inventory as the item handler capability, saved and copied with the stack. */
class PouchProvider(item: ItemPouch) : ICapabilitySerializable<CompoundTag> {
    private val handler = ItemStackInventory(item)
    private val inventory = LazyOptional.of { handler }

    /**
     * Only the item handler capability yields the inventory; any other capability, from any side,
     * gets an empty optional.
     */
    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, inventory.cast())

    override fun serializeNBT(): CompoundTag = handler.serializeNBT()

    override fun deserializeNBT(nbt: CompoundTag) = handler.deserializeNBT(nbt)
}
