/*
 * Contract for items that hold their own inventory: a slot count, a per-player access check for
 * each slot, and a per-slot stack filter.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.IItemHandler

/** An item holding its own inventory. */
interface ItemInventoryProvider {
    val numberOfSlots: Int
    /**
     * The check is given the holder item's stack and its handler, so the answer can depend on the
     * player and on the slot.
     */
    fun isItemAccessible(player: Player, container: ItemStack, slot: Int, inv: IItemHandler): Boolean
    fun isItemValid(slot: Int, stack: ItemStack): Boolean
}
