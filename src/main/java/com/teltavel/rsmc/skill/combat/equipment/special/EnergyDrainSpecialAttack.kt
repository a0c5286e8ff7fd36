/*
 * Adds a special attack that raises melee accuracy and, on each hit, moves special energy and
 * stamina from the victim to the attacker. After each transfer, the new values for both entities
 * are sent to all clients.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.StaticPointManager
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.packets.SetStamina
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor
import kotlin.math.min

object EnergyDrainSpecialAttack : StaticSpecialAttack(50.0) {
    override fun getBoost(entity: LivingEntity, stat: EquipmentStat): Double =
        if (stat == EquipmentStats.accuracyMelee) 0.25 else 0.0

    override fun onDamage(event: CombatDamageEvent) {
        // Each call selects the same kind of point manager on both sides, so the two resources are
        // drained separately, with caps of 25 and 20.
        stealEnergy(event.attacker, event.entityLiving, 25.0, ::SetSpecialEnergy) { it.special }
        stealEnergy(event.attacker, event.entityLiving, 20.0, ::SetStamina) { it.stamina }
    }

    /**
     * The message function builds the packet from an entity's m_142049_ value and its updated
     * amount.
     */
    private fun stealEnergy(attacker: LivingEntity, victim: LivingEntity, maxSteal: Double, message: (Int, Double) -> Any, getTarget: (RSMCData) -> StaticPointManager) {
        val data = victim.rsmc.run { getTarget(this) }
        val targetData = attacker.rsmc.run { getTarget(this) }
        // A victim can lose no more than it holds. For example, with 10 special energy against a
        // cap of 25, it drops to 0 and the attacker gains 10. The attacker's total is not capped
        // here.
        val stolen = min(data.value, maxSteal)

        data.value -= stolen
        targetData.value += stolen

        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), message(victim.m_142049_(), data.value))
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), message(attacker.m_142049_(), targetData.value))
    }
}
