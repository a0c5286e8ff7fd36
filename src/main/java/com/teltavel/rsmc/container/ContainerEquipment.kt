package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** The player's equipment slots and the player inventory. */
class ContainerEquipment(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : AbstractContainerMenu(ContainerLibrary.equipment, windowId) {
    init {
        throw NotImplementedError()
    }

    override fun m_6875_(player: Player): Boolean = throw NotImplementedError()
}
