/*
 * Syncs an entity's special attack state, sent as the entity id followed by the enum's ordinal.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class SetSpecialState(val entityId: Int, val state: SpecialAttackState) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.writeInt(state.ordinal)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.specialState = state
    }

    companion object {
        /**
         * The ordinal maps back through values(), so both sides need the same enum order, and an
         * ordinal outside that range throws.
         */
        fun decode(buf: FriendlyByteBuf) = SetSpecialState(buf.readInt(), SpecialAttackState.values()[buf.readInt()])
    }
}
