/*
 * Moves picked-up coins into the player's gold-piece count and sends the new total to that
 * player's client.
 */
package com.teltavel.rsmc.item.itemhandlers.pickup

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.network.PacketDistributor

/** Picked-up coins go to the player's gold pieces. */
object CoinPickup : PickupHandler {
    override fun pickup(player: Player, stack: ItemStack) {
        player.getRsmc().goldPieces += stack.m_41613_()
        // The stack is emptied after its count has been added, so the same coins are not counted
        // again.
        stack.m_41764_(0)
        // The cast requires a server-side player.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayer }, SetPlayerCoinsMessage(player.getRsmc().goldPieces))
    }
}
