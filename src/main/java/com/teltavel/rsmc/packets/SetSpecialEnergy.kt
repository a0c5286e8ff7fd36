/*
 * Syncs an entity's special attack energy, written as the id and then a double and read back in
 * that order. The receiver sets the value only if that entity and its data exist there.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.network.PacketDistributor

class SetSpecialEnergy(val entityId: Int, val value: Double) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(entityId)
        buf.writeDouble(value)
    }

    fun handle(ctx: NetworkEvent.Context) {
        RSMCPacketHandler.entity(ctx, entityId)?.getRsmc()?.special?.value = value
    }

    companion object {
        fun decode(buf: FriendlyByteBuf) = SetSpecialEnergy(buf.readInt(), buf.readDouble())

        /** Spends the attack's energy and tells every client the new amount. */
        fun useAndSend(attack: SpecialAttack, entity: LivingEntity) {
            attack.useEnergy(entity)
            // The value is read after useEnergy, so every connected client gets the amount left
            // once the attack's cost is taken.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(entity.m_142049_(), entity.getRsmc().special.value))
        }
    }
}
