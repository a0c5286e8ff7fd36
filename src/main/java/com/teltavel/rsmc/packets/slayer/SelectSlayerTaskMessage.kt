/*
 * Server-bound request carrying the gem key and the chosen task id, as two strings in that order.
 * The server passes both to the sender's slayer data along with the player.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** The sender picks the task [id] that the slayer gem [key] offers. */
class SelectSlayerTaskMessage(val key: String, val id: String) {
    fun encode(buf: FriendlyByteBuf) {
        buf.m_130070_(key)
        buf.m_130070_(id)
    }

    fun handle(ctx: NetworkEvent.Context) {
        // A missing sender means the message reached a client, where it does nothing.
        val player = ctx.sender ?: return
        player.getRsmc().slayer.selectTask(key, id, player)
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SelectSlayerTaskMessage(buf.m_130277_(), buf.m_130277_())
    }
}
