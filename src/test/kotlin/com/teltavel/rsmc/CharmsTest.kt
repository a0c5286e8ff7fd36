package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventHandler
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatHandler
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import java.util.UUID
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Listeners are called directly, so these tests hold whether or not the start class has joined them to the bus. */
class CharmsTest {
    private val level get() = TestGame.server.overworld
    private fun mob() = EntityKaril(EntityLibrary.karil, level)

    private fun jewelry(item: Item, charm: Charm) = (item as ItemJewelry).getItem(ItemLibrary.kit_gold, ItemLibrary.kit_diamond.takeIf { charm == Charms.charm_power } ?: ItemLibrary.kit_onyx)
        .also { ItemJewelry.setCharm(it, charm) }

    private fun charges(stack: net.minecraft.world.item.ItemStack) = stack.m_41784_().m_128451_("chargesUsed")

    @Test
    fun `a worn or held charm acts on its wearer's events, at full power only on its preferred item`() {
        TestGame.player
        val wearer = mob().apply { rsmc.equipment.inventory[RSMCEquipmentSlot.NECK] = jewelry(ItemLibrary.item_necklace.get(), Charms.charm_experience) }
        val holder = mob().apply { m_8061_(EquipmentSlot.OFFHAND, jewelry(ItemLibrary.item_ring.get(), Charms.charm_experience)) }
        val gains = listOf(wearer, holder, mob()).map { GainExpEvent(it, 10.0).also(CharmEventHandler::passEvent).exp }
        assertEquals(listOf(20.0, 12.5, 10.0), gains)
    }

    @Test
    fun `in combat the charms of both the target and the attacker act, each in its own role`() {
        TestGame.player
        val (attacker, target) = List(2) { mob().apply { rsmc.equipment.inventory[RSMCEquipmentSlot.NECK] = jewelry(ItemLibrary.item_amulet.get(), Charms.charm_power) } }
        val amulets = listOf(attacker, target).map { it.rsmc.equipment.inventory[RSMCEquipmentSlot.NECK] }
        CharmEventHandler.passEvent(HitChanceEvent(target, attacker, CombatTypes.melee, 0.5, 0.1))
        assertEquals(listOf(5, 5), amulets.map(::charges))
        CharmEventHandler.passEvent(CombatDamageEvent(target, attacker, CombatTypes.melee, 3f))
        assertEquals(listOf(15, 5), amulets.map(::charges))
    }

    private class Script(val allow: Boolean) : StatusEffectScript {
        val calls = mutableListOf<String>()
        override fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper) = allow
        override fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) { calls += "applied" }
        override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) { calls += "tick ${effect.duration}" }
        override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) { calls += "expired" }
    }

    @Test
    fun `a status effect ticks with its entity until it expires, unless a script refuses it`() {
        TestGame.player
        val entity = mob()
        val (allowed, refused) = Script(true) to Script(false)
        assertTrue(StatusEffectTicker.apply(entity, StatusEffect(listOf(), listOf(allowed)), 2, 1.0))
        assertFalse(StatusEffectTicker.apply(entity, StatusEffect(listOf(), listOf(refused)), 2, 1.0))
        repeat(3) { StatusEffectTicker.onLivingUpdate(LivingEvent.LivingUpdateEvent(entity)) }
        assertEquals(listOf("applied", "tick 2", "tick 1", "expired"), allowed.calls)
        assertEquals(listOf<String>(), refused.calls)
    }

    @Test
    fun `a player's melee hit deals the mod's rolled damage, shown as a splat, once per attack delay`() {
        val player = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Fighter"))
        player.rsmc.skills[Skills.STRENGTH].setExperience(experienceForLevel(50), player)
        val target = mob()
        fun melee() = LivingAttackEvent(target, EntityDamageSource("player", player), 1f).also(CombatHandler::onPlayerAttack)
        val splats = (1..20).map {
            player.setCooldown("lastAttack", 0)
            target.f_19802_ = 0
            target.m_21153_(target.m_21233_())
            assertTrue(melee().isCanceled)
            val splat = level.sentParticles.last() as ParticleSplatOption
            assertEquals(target.m_21233_() + splat.amount, target.m_21223_())
            splat.amount
        }
        assertTrue(splats.any { it < 0 })
        // Still within the attack delay: no roll, no splat; damage of another kind is left to the host.
        val sent = level.sentParticles.size
        assertTrue(melee().isCanceled)
        assertEquals(sent, level.sentParticles.size)
        assertFalse(LivingAttackEvent(target, EntityDamageSource("mob", player), 1f).also(CombatHandler::onPlayerAttack).isCanceled)
    }
}
