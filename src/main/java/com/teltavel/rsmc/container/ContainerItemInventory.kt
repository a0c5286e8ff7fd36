/*
 * A menu over an item's own item handler, such as a pouch's, laid out as the item's slots followed
 * by the 36 player slots. The client constructor rebuilds it from the main-hand stack, so the
 * server must open it for that same stack. Quick moving shifts stacks between the two halves.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.SlotItemHandler
import com.teltavel.rsmc.container.inventory.addPlayerSlots

/**
 * The inventory of an item (a pouch): its slots in rows of 9, then the player's slots.
 */
class ContainerItemInventory(
    windowId: Int,
    private val invPlayer: Inventory,
    private val stack: ItemStack,
    private val inv: IItemHandler,
    private val item: ItemInventoryProvider
) : AbstractContainerMenu(ContainerLibrary.pouch, windowId) {
    /** On the client the menu is for the item in the main hand. */
    constructor(windowId: Int, invPlayer: Inventory, data: FriendlyByteBuf) : this(
        windowId, invPlayer, invPlayer.f_35978_.m_21205_(),
        invPlayer.f_35978_.m_21205_().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!,
        invPlayer.f_35978_.m_21205_().m_41720_() as ItemInventoryProvider
    )

    /**
     * The slot count comes from the item, not the handler; it sets both the layout and the
     * boundary between the item's slots and the player's.
     */
    private val size = item.numberOfSlots

    init {
        for (i in 0 until size) m_38897_(SlotItemHandler(inv, i, 8 + 18 * (i % 9), 18 + 18 * (i / 9)))
        // Player slots start below the last item row. (size + 8) / 9 rounds up, so 10 item slots
        // take 2 rows and the player slots begin at y = 68.
        addPlayerSlots(invPlayer, 8, 32 + 18 * ((size + 8) / 9)) { m_38897_(it) }
    }

    /**
     * The item decides whether the menu stays open, given the player, the stack,
     * invPlayer.f_35977_ and the handler.
     */
    override fun m_6875_(player: Player) = item.isItemAccessible(player, stack, invPlayer.f_35977_, inv)

    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        val moving = slot.m_7993_()
        if (moving.m_41619_()) return ItemStack.f_41583_
        val copy = moving.m_41777_()
        // Stacks from the item's slots are offered to indices size until size + 36 with the
        // reverse flag set. Player stacks go to indices 0 until size. With size 9, index 3 targets
        // 9 to 44.
        val moved = if (index < size) m_38903_(moving, size, size + 36, true) else m_38903_(moving, 0, size, false)
        if (!moved) return ItemStack.f_41583_
        if (moving.m_41619_()) slot.m_5852_(ItemStack.f_41583_) else slot.m_6654_()
        // The copy taken before the move is returned so the caller can see what was moved.
        return copy
    }
}
