/*
 * Handles the request by opening ContainerEquipment for the sending player through NetworkHooks,
 * which opens the menu on the server and tells that player's client to show it.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.NetworkHooks

/** Asks the server to open the sender's equipment menu. */
object OpenEquipmentMessage {
    fun handle(ctx: NetworkEvent.Context) {
        // A context without a sender, as on the receiving client, does nothing.
        val player = ctx.sender ?: return
        NetworkHooks.openGui(player, object : MenuProvider {
            override fun m_7208_(windowId: Int, playerInventory: Inventory, playerEntity: Player): AbstractContainerMenu =
                ContainerEquipment(windowId, playerInventory)

            // The menu's title is the translation key container.rsmc.equipment.
            override fun m_5446_(): Component = TranslatableComponent("container.rsmc.equipment")
        })
    }
}
