/*
 * Checks charms carried on jewelry, the status effect ticker and player melee against a Barrows
 * mob on the shared TestGame server's overworld. Helpers build a fresh EntityKaril on each call,
 * build a gold jewelry stack carrying a charm, and read how many charges a stack has used. The
 * tests put those stacks in the rsmc NECK slot or an equipment slot, then compare experience
 * gained, charges used, script calls, or health against splat amounts. Before each forced attack
 * the "lastAttack" cooldown and the target's f_19802_ are cleared, so every m_5706_ call makes a
 * fresh roll.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import java.util.UUID
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CharmsTest {
    private val level get() = TestGame.server.overworld
    private fun mob() = EntityKaril(EntityLibrary.karil, level)

    /**
     * Power charms go on a diamond kit and every other charm on onyx, both on gold, and
     * ItemJewelry.setCharm then writes the charm onto the new stack.
     */
    private fun jewelry(item: Item, charm: Charm) = (item as ItemJewelry).getItem(ItemLibrary.kit_gold, ItemLibrary.kit_diamond.takeIf { charm == Charms.charm_power } ?: ItemLibrary.kit_onyx)
        .also { ItemJewelry.setCharm(it, charm) }

    /**
     * Reads the "chargesUsed" entry of the stack's data, which the combat test compares against 5
     * per roll.
     */
    private fun charges(stack: net.minecraft.world.item.ItemStack) = stack.m_41784_().m_128451_("chargesUsed")

    @Test
    fun `a worn or held charm acts on its wearer's events, at full power only on its preferred item`() {
        TestGame.player
        val wearer = mob().apply { rsmc.equipment.inventory[RSMCEquipmentSlot.NECK] = jewelry(ItemLibrary.item_necklace.get(), Charms.charm_experience) }
        val holder = mob().apply { m_8061_(EquipmentSlot.OFFHAND, jewelry(ItemLibrary.item_ring.get(), Charms.charm_experience)) }
        // The same 10.0 Magic experience goes to a NECK wearer, an off-hand holder and a bare mob,
        // in that order. The wearer ends with 20.0, which is double, the holder with 12.5, a
        // quarter more, and the bare mob keeps 10.0.
        val gains = listOf(wearer, holder, mob()).map { entity ->
            entity.rsmc.skills[Skills.MAGIC].run { val before = experience; addXP(10.0, entity); experience - before }
        }
        assertEquals(listOf(20.0, 12.5, 10.0), gains)
    }

    @Test
    fun `in combat the charms of both the target and the attacker act, each in its own role`() {
        val (attacker, target) = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Charmed")) to mob()
        val amulets = listOf(attacker, target).map { jewelry(ItemLibrary.item_amulet.get(), Charms.charm_power).also { stack -> it.rsmc.equipment.inventory[RSMCEquipmentSlot.NECK] = stack } }
        // Each roll charges both amulets 5; a roll that hits charges the attacker's 10 more for its damage.
        var rolls = 0
        // The loop stops at the first roll that charges the attacker's amulet beyond 5 per roll so
        // far, or after 20 rolls.
        while (charges(amulets[0]) == 5 * rolls && rolls < 20) {
            // Without this and the reset of f_19802_, later m_5706_ calls would fall inside the
            // attack delay and make no roll at all.
            attacker.setCooldown("lastAttack", 0)
            target.f_19802_ = 0
            attacker.m_5706_(target)
            rolls++
        }
        assertEquals(listOf(5 * rolls + 10, 5 * rolls), amulets.map(::charges))
    }

    /**
     * Records each hook it receives. Because shouldEffectBeApplied answers with allow, one
     * instance admits the effect and the other refuses it.
     */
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
        // Both effects run for 2 ticks. apply reports true for the allowing script and false for
        // the refusing one.
        assertTrue(StatusEffectTicker.apply(entity, StatusEffect(listOf(), listOf(allowed)), 2, 1.0))
        assertFalse(StatusEffectTicker.apply(entity, StatusEffect(listOf(), listOf(refused)), 2, 1.0))
        // Three entity ticks against a duration of 2 give "tick 2", then "tick 1", then expiry on
        // the third tick. The refused script gets no call at all, not even "applied".
        repeat(3) { entity.tick() }
        assertEquals(listOf("applied", "tick 2", "tick 1", "expired"), allowed.calls)
        assertEquals(listOf<String>(), refused.calls)
    }

    @Test
    fun `a player's melee hit deals the mod's rolled damage, shown as a splat, once per attack delay`() {
        val player = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Fighter"))
        player.rsmc.skills[Skills.STRENGTH].setExperience(experienceForLevel(50), player)
        val target = mob()
        // Each of the 20 swings starts from full health. Health afterwards equals max plus the
        // splat amount, so a splat carries the damage dealt as a negative number.
        val splats = (1..20).map {
            player.setCooldown("lastAttack", 0)
            target.f_19802_ = 0
            target.m_21153_(target.m_21233_())
            val sent = level.sentParticles.size
            player.m_5706_(target)
            val splat = level.sentParticles.drop(sent).single() as ParticleSplatOption
            assertEquals(target.m_21233_() + splat.amount, target.m_21223_())
            splat.amount
        }
        // At least one of the 20 rolls must have done damage.
        assertTrue(splats.any { it < 0 })
        // Still within the attack delay: no roll, no splat, no hit; damage of another kind is left to the host.
        val (sent, health) = level.sentParticles.size to target.m_21223_()
        // Only the target's f_19802_ is reset here, not the player's "lastAttack" cooldown.
        target.f_19802_ = 0
        player.m_5706_(target)
        assertEquals(sent to health, level.sentParticles.size to target.m_21223_())
        assertTrue(target.m_6469_(EntityDamageSource("mob", player), 1f))
    }
}
