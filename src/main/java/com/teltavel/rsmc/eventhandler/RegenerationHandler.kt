package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.skill.StaminaDrainEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.prayer.SendPrayersMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.prayer.PrayerPreserve
import com.teltavel.rsmc.skill.prayer.PrayerRapidHeal
import com.teltavel.rsmc.skill.prayer.PrayerRapidRestore
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor

/**
 * A player's points over time, on the server: every tick the prayers switched on drain their points, stamina drains
 * 0.25 while sprinting and otherwise comes back 0.25; once a second health comes back 0.25 (the host's natural
 * regeneration, which the mod switches off; 0.5 with Rapid Heal) and special energy 1; a raised or lowered level
 * moves one back toward the skill's level a minute (lowered ones every 30 s with Rapid Restore, raised ones every
 * 90 s with Preserve).
 */
object RegenerationHandler {
    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val player = event.entityLiving as? Player ?: return
        if (player.f_19853_.f_46443_) return
        val data = player.getRsmc()
        val behaviors = data.prayer.behaviors
        drainPrayer(player, data)
        val stamina = data.stamina
        if (!player.m_20142_()) regenerate(player, RegenerationEvent.Target.STAMINA, 0.25, stamina.value >= stamina.max, stamina::add)
        else if (stamina.value > 0) stamina.add(StaminaDrainEvent(player, -0.25).also { MinecraftForge.EVENT_BUS.post(it) }.rate)
        if (player.f_19797_ % 20 == 0) {
            regenerate(player, RegenerationEvent.Target.HEALTH, if (PrayerRapidHeal in behaviors) 0.5 else 0.25, player.m_21223_() >= player.m_21233_()) { player.m_5634_(it.toFloat()) }
            regenerate(player, RegenerationEvent.Target.SPECIAL, 1.0, data.special.value >= data.special.max, data.special::add)
        }
        val lowered = if (PrayerRapidRestore in behaviors) 600 else 1200
        val raised = if (PrayerPreserve in behaviors) 1800 else 1200
        for (skill in Skills) data.skills[skill].let {
            if (it.boost < 0 && player.f_19797_ % lowered == 0) it.boostLevel(1)
            else if (it.boost > 0 && player.f_19797_ % raised == 0) it.boostLevel(-1)
        }
    }

    /** Unless full, posts the regeneration of [target] by [amount] and adds what its listeners leave of it. */
    private fun regenerate(player: Player, target: RegenerationEvent.Target, amount: Double, full: Boolean, add: (Double) -> Unit) {
        if (full) return
        val event = RegenerationEvent(player, target, amount)
        MinecraftForge.EVENT_BUS.post(event)
        add(event.amount)
    }

    /**
     * Each prayer switched on drains its drain in points a second, slowed by the worn prayer bonus (× 30 / (30 + bonus));
     * at 0 points the prayers switch off and every client is told.
     */
    private fun drainPrayer(player: Player, data: RSMCData) {
        val prayer = data.prayer
        if (!prayer.active) return
        val bonus = CombatCalculator.getWornStats(player, false)[Skills.PRAYER]?.toDouble() ?: 0.0
        prayer.prayerPoints = (prayer.prayerPoints - prayer.selected.sumOf { it.drain } / 20 * 30 / (30 + bonus)).coerceAtLeast(0.0)
        if (prayer.prayerPoints > 0) return
        prayer.active = false
        val tag = CompoundTag()
        prayer.writeToNBT(tag)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SendPrayersMessage(player.m_142049_(), tag))
    }
}
