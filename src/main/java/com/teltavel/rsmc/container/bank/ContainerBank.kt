package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.ContainerLibrary
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** The player's bank: stacks of any size, deposit, withdraw and a note mode. */
class ContainerBank(windowId: Int, inv: Inventory, data: FriendlyByteBuf?) : AbstractContainerMenu(ContainerLibrary.bank, windowId) {
    init {
        throw NotImplementedError()
    }

    override fun m_6875_(player: Player): Boolean = throw NotImplementedError()
}
