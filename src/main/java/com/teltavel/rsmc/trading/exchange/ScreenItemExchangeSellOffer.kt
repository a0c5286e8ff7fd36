/*
 * Shows the sell offer menu with the item_exchange_sell_offer screen and the sell and cancel
 * button labels, in that order.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.screen.ScreenContainer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

class ScreenItemExchangeSellOffer(menu: ContainerSellOffer, inv: Inventory, title: Component) :
    ScreenContainer<ContainerSellOffer>(menu, inv, title, "item_exchange_sell_offer",
        listOf(TranslatableComponent("gui.rsmc.exchange.sell"), TranslatableComponent("gui.rsmc.exchange.cancel")))
