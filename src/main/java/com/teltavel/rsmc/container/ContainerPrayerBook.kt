package com.teltavel.rsmc.container

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** The prayers as buttons; a click toggles one. */
class ContainerPrayerBook(windowId: Int, inv: Inventory, data: FriendlyByteBuf) : AbstractContainerMenu(ContainerLibrary.prayer_book, windowId) {
    init {
        throw NotImplementedError()
    }

    override fun m_6875_(player: Player): Boolean = throw NotImplementedError()
}
