package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.screen.ScreenSlayer
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.network.NetworkEvent

/** Opens the slayer menu of the gem [descId] with task key [key] on the client. */
class OpenSlayerMenuMessage(val descId: String, val key: String) {
    fun encode(buf: FriendlyByteBuf) {
        buf.m_130070_(descId)
        buf.m_130070_(key)
    }

    fun handle(ctx: NetworkEvent.Context) {
        ctx.enqueueWork { Minecraft.m_91087_().m_91152_(ScreenSlayer(TranslatableComponent(descId), key)) }
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = OpenSlayerMenuMessage(buf.m_130277_(), buf.m_130277_())
    }
}
