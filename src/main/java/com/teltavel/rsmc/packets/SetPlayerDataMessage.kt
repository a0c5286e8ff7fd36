package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.read
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** The player's data as saved (skills, prayer points and prayers, slayer tasks...), to that player's client. */
class SetPlayerDataMessage(val tag: CompoundTag) {
    fun encode(buf: FriendlyByteBuf) {
        buf.m_130079_(tag)
    }

    fun handle(ctx: NetworkEvent.Context) {
        Minecraft.m_91087_().f_91074_?.getRsmc()?.read(tag)
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SetPlayerDataMessage(buf.m_130260_() ?: CompoundTag())
    }
}
