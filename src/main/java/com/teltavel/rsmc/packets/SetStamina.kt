/*
 * Sets an entity's stamina to the received double, which is written after the entity id. An id
 * with no living entity on the receiving side is ignored.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class SetStamina(val entityId: Int, val value: Double) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.writeDouble(value)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.stamina?.value = value
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SetStamina(buf.readInt(), buf.readDouble())
    }
}
