package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** The menu for making a sell offer on the item exchange. */
class ContainerSellOffer(windowId: Int, inv: Inventory, data: FriendlyByteBuf?) : AbstractContainerMenu(ContainerLibrary.sell_item_exchange, windowId) {
    /** The stack to sell. */
    val offer = SimpleContainer(1)

    init {
        m_38897_(Slot(offer, 0, 80, 35))
        addPlayerSlots(inv, 8, 84) { m_38897_(it) }
    }

    /** Button 0 offers the stack for sale at its item value each; button 1 cancels the player's open offers. */
    override fun m_6366_(player: Player, id: Int): Boolean {
        when (id) {
            0 -> {
                val stack = offer.m_8020_(0).takeIf { !it.m_41619_() } ?: return false
                offer.m_6836_(0, ItemStack.f_41583_)
                ItemExchange.place(ExchangeOffer(player.m_142081_(), ExchangeType.SELL, stack.m_41777_().apply { m_41764_(1) }, stack.value, stack.m_41613_(), player.f_19853_.m_46467_()))
            }
            1 -> ItemExchange.offers.filter { it.player == player.m_142081_() && !it.isComplete }.forEach(ItemExchange::cancel)
            else -> return false
        }
        return true
    }

    override fun m_6875_(player: Player): Boolean = !player.isRemoved

    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        PlayerInventoryManager(player).addItem(offer.m_8020_(0))
        offer.m_6836_(0, ItemStack.f_41583_)
    }
}
