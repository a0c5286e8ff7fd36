/*
 * Adds a special attack that raises melee accuracy by 0.25 and switches off the victim's prayers
 * on a hit. When that happens, the updated prayer state is broadcast to all clients.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

object SeverSpecialAttack : StaticSpecialAttack(55.0) {
    override fun getBoost(entity: LivingEntity, stat: EquipmentStat): Double =
        if (stat == EquipmentStats.accuracyMelee) 0.25 else 0.0

    override fun onDamage(event: CombatDamageEvent) {
        val prayer = event.entityLiving.rsmc.prayer
        // Returning early here means no packet is sent for a victim whose prayers are already off.
        if (!prayer.active) return

        prayer.active = false
        val tag = CompoundTag()
        // The whole prayer state is serialized after the flag is cleared, so clients receive the
        // complete updated data rather than just the flag.
        prayer.writeToNBT(tag)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(event.entityLiving.m_142049_(), tag))
    }
}
