/*
 * Adds a special attack that clears the "lastAttack" cooldown as soon as the attack is used, and
 * also sets f_19802_ to 0 on whatever it damages.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.PacketDistributor

object QuickSmash : StaticSpecialAttack(50.0) {
    override fun onAttack(entity: LivingEntity, event: HitChanceEvent) {
        entity.setCooldown("lastAttack", 0)
        if (entity is Player) {
            // Only the attacking player receives the SetCooldown packet. It carries the same key
            // and zero value that were just set on the server, which keeps the client's cooldown
            // in step.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity as ServerPlayer }, SetCooldown(entity.m_142049_(), "lastAttack", 0))
        }
    }

    override fun onDamage(event: CombatDamageEvent) {
        event.entityLiving.f_19802_ = 0
    }
}
