/*
 * Turns an entity's prayers on or off. Unlike its neighbours, this message puts the boolean before
 * the id on the wire, so encode and decode must keep that order together.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class TogglePrayersMessage(val active: Boolean, val entityId: Int) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeBoolean(active)
        buf.writeInt(entityId)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.prayer?.active = active
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = TogglePrayersMessage(buf.readBoolean(), buf.readInt())
    }
}
