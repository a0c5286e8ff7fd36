package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerLibrary
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** The menu for making a sell offer on the item exchange. */
class ContainerSellOffer(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : AbstractContainerMenu(ContainerLibrary.sell_item_exchange, windowId) {
    override fun m_6875_(player: Player): Boolean = throw NotImplementedError()
}
