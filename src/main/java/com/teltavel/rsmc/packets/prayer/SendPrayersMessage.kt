/*
 * Syncs an entity's prayer points and active flag, read from the tag's "points" and "active" keys.
 * The tag travels after the entity id.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** An entity's prayer state as written by its writeToNBT. */
class SendPrayersMessage(val entityId: Int, val tag: CompoundTag) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.m_130079_(tag)
    }

    fun handle(ctx: NetworkEvent.Context) {
        // Stops when the id names no living entity or that entity has no prayer data.
        val prayer = RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.prayer ?: return
        prayer.prayerPoints = tag.m_128459_("points")
        prayer.active = tag.m_128471_("active")
    }

    companion object {
        /**
         * A null tag from the buffer becomes an empty tag, so handle still runs on it.
         */
        fun decode(buf: FriendlyByteBuf) = SendPrayersMessage(buf.readInt(), buf.m_130260_() ?: CompoundTag())
    }
}
