package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.NonNullList
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack

/** The menu for making a sell or a buy offer on the item exchange. */
class ContainerSellOffer(windowId: Int, inv: Inventory, data: FriendlyByteBuf?) : AbstractContainerMenu(ContainerLibrary.sell_item_exchange, windowId) {
    /** The stack to sell, or to buy as many as it holds of. */
    val offer = SimpleContainer(1)
    /** What a buy offer may ask for: the offered stack, then the sub-items of its item. */
    val choices = SimpleContainer(9)

    init {
        m_38897_(SlotLambda(offer, 0, 80, 35) { refresh() })
        addPlayerSlots(inv, 8, 84) { m_38897_(it) }
        for (i in 0 until 9) m_38897_(SlotVisual(choices, i, 8 + 18 * i, 58))
    }

    private fun refresh() {
        val stack = offer.m_8020_(0)
        val list = NonNullList.m_122779_<ItemStack>()
        if (!stack.m_41619_()) {
            list.add(stack.m_41777_().apply { m_41764_(1) })
            SubItemProviders.getProviders(stack.m_41720_()).forEach { it.addSubItems(list) }
        }
        for (i in 0 until 9) choices.m_6836_(i, list.getOrElse(i) { ItemStack.f_41583_ })
    }

    /** Clicking a choice places a buy offer for as many as the offered stack holds, at the choice's value each. */
    override fun m_150399_(slotId: Int, dragType: Int, clickTypeIn: ClickType, player: Player) {
        val slot = f_38839_.getOrNull(slotId)?.takeIf { it.f_40218_ === choices } ?: return super.m_150399_(slotId, dragType, clickTypeIn, player)
        val choice = slot.m_7993_().takeIf { !it.m_41619_() && !offer.m_8020_(0).m_41619_() } ?: return
        ItemExchange.buy(player, choice, choice.value, offer.m_8020_(0).m_41613_())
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
