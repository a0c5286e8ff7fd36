package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** A trade between two players: both offers and their acceptance. */
class ContainerTrading(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : AbstractContainerMenu(ContainerLibrary.trading, windowId) {
    init {
        throw NotImplementedError()
    }

    override fun m_6875_(player: Player): Boolean = throw NotImplementedError()
}
