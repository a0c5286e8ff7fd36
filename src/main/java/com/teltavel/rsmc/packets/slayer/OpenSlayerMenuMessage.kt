package com.teltavel.rsmc.packets.slayer

import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** Opens the slayer menu of the gem [descId] with task key [key] on the client. */
class OpenSlayerMenuMessage(val descId: String, val key: String) {
    fun encode(buf: FriendlyByteBuf) {
        buf.m_130070_(descId)
        buf.m_130070_(key)
    }

    fun handle(ctx: NetworkEvent.Context): Unit = throw NotImplementedError()

    companion object {
        fun decode(buf: FriendlyByteBuf) = OpenSlayerMenuMessage(buf.m_130277_(), buf.m_130277_())
    }
}
