/*
 * Sets the local player's gold pieces to the received count on the client. When no local player
 * exists yet, the message is ignored.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** The player's stored coins, to that player's client. */
class SetPlayerCoinsMessage(val coins: Int) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(coins)
    }

    fun handle(ctx: NetworkEvent.Context) {
        Minecraft.m_91087_().f_91074_?.getRsmc()?.goldPieces = coins
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SetPlayerCoinsMessage(buf.readInt())
    }
}
