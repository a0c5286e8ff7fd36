/*
 * Syncs one named cooldown of an entity, written as id, key and long and read back in that order.
 * On receipt, an id that names no living entity in that level is dropped without effect.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.setCooldown
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** A named cooldown (absolute game time) of an entity. */
class SetCooldown(val entityId: Int, val key: String, val value: Long) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.m_130070_(key)
        buf.writeLong(value)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.setCooldown(key, value)
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SetCooldown(buf.readInt(), buf.m_130277_(), buf.readLong())
    }
}
