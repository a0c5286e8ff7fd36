/*
 * Sets an entity's PvP flag from the received boolean, skipping ids that name no living entity on
 * that side. The id is written first, then the flag.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class TogglePVPMessage(val entityId: Int, val flag: Boolean) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.writeBoolean(flag)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.pvpFlag = flag
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = TogglePVPMessage(buf.readInt(), buf.readBoolean())
    }
}
