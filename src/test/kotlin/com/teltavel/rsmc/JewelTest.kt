/*
 * Tests jewel charms, projectile spells and player-versus-player hits with throwaway players
 * placed away from the other tests' positions. Results are read from player positions, a scripted
 * onHit hook and splat particle counts taken before and after each action, since the overworld's
 * particle log is shared. player() sets a position at y 64 but does not add the player to the
 * level.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class JewelTest {
    private val level get() = TestGame.server.overworld
    private fun player(x: Double, z: Double) = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Jewel")).apply { setPos(x, 64.0, z) }
    /**
     * A running count over the shared particle log, so only differences between two calls mean
     * anything.
     */
    private fun splats() = level.sentParticles.count { it is ParticleSplatOption }

    @Test
    fun `right-clicking a charmed jewel passes to its charm, a plain one does nothing`() {
        TestGame.player
        val player = player(1200.0, 0.0)
        val ring = ItemLibrary.item_ring.get() as ItemJewelry
        // Each call builds a new gold ring with jade, charmed with homeport only when asked.
        fun use(charmed: Boolean): InteractionResult {
            player.m_21008_(InteractionHand.MAIN_HAND, ring.getItem(ItemLibrary.kit_gold, ItemLibrary.kit_jade).also { if (charmed) ItemJewelry.setCharm(it, Charms.charm_homeport) })
            return player.f_8941_.m_6261_(player, level, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)
        }
        // Uncharmed, the use passes and the player stays at 1200, 0.
        assertEquals(InteractionResult.PASS, use(false))
        assertEquals(1200.0 to 0.0, player.m_20185_() to player.m_20189_())
        // Homeport on its preferred ring and gem moves the player all the way to the world spawn, having no bed.
        assertEquals(InteractionResult.SUCCESS, use(true))
        assertEquals(level.levelData.xSpawn.toDouble() to level.levelData.zSpawn.toDouble(), player.m_20185_() to player.m_20189_())
        // With a bed it heads there, on a necklace a quarter of the way, onto the top of the column landed in.
        val sleeper = player(-1002.0, -1002.0).apply { setRespawnPosition(Level.f_46428_, BlockPos(-1000, 64, -1000), 0f, false, false) }
        level.m_7731_(BlockPos(-1002, 80, -1002), Blocks.f_50069_.m_49966_(), 3)
        sleeper.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.item_necklace.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_jade).also { ItemJewelry.setCharm(it, Charms.charm_homeport) })
        sleeper.f_8941_.m_6261_(sleeper, level, sleeper.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)
        // A quarter of the way from -1002 toward the bed at -1000 is -1002 + 0.25 × 2 = -1001.5 on
        // both axes, and y 81 sits on top of the block placed at y 80.
        assertEquals(Triple(-1001.5, 81.0, -1001.5), Triple(sleeper.m_20185_(), sleeper.m_20186_(), sleeper.m_20189_()))
    }

    /**
     * Records the entity of the second argument on each onHit call and reports only onHit as
     * present; the invoke result is the Boolean from hits.add.
     */
    private class OnHit : InvocableScript {
        val hits = mutableListOf<Any?>()
        override fun contains(name: String) = name == "onHit"
        override fun invoke(name: String, vararg args: Any?): Any? = if (name == "onHit") hits.add((args[1] as EntityWrapper).entity) else null
        override fun cleanup() {}
    }

    @Test
    fun `a projectile spell flies to its target and applies there, with a magic hit only when hostile`() {
        TestGame.player
        // Runs once hostile and once friendly: the spell's hostile flag is !friendly while
        // SpellProjectileData gets friendly.
        for (friendly in listOf(false, true)) {
            val caster = player(1200.0, 100.0)
            val target = EntityKaril(EntityLibrary.karil, level).apply { setPos(1200.0, 64.0, 105.0) }
            level.m_7967_(target)
            val script = OnHit()
            val spell = MagicSpell("jewel_bolt", TextComponent(""), TextComponent(""), "Standard", 60L, 60L, 2.0, SkillRequirements(), !friendly, listOf(),
                SpellProjectileData(friendly), null, true, null, null, listOf(), listOf(WrappedSpellScript(script)))
            val before = splats()
            assertTrue(MagicUtils.castSpell(caster, spell, InteractionHand.MAIN_HAND))
            // Exactly one spell projectile must appear near the caster at 1200, 100.
            val projectile = level.getEntities(null, AABB(1199.0, 60.0, 99.0, 1201.0, 70.0, 101.0)) { it is EntityProjectileSpell }.single()
            // Ten manual ticks at most, skipped once removed; the projectile must be gone
            // afterwards.
            repeat(10) { if (!projectile.isRemoved) projectile.tick() }
            target.discard()
            assertTrue(projectile.isRemoved)
            assertEquals(listOf<Any?>(target), script.hits)
            // The script sees one hit either way, but a splat is added only for the hostile spell.
            assertEquals(if (friendly) before else before + 1, splats())
        }
    }

    @Test
    fun `a player hits another player only with PvP on for both, which starts their PvP cooldown`() {
        TestGame.player
        val (attacker, victim) = List(2) { player(1200.0, 200.0) }
        attacker.rsmc.pvpFlag = true
        val before = splats()
        // With only the attacker flagged the hit does nothing: no splat, the victim's compared
        // values stay equal and lastPVP stays 0.
        attacker.m_5706_(victim)
        assertEquals(before, splats())
        assertEquals(victim.m_21233_(), victim.m_21223_())
        assertEquals(0L, victim.getCooldown("lastPVP"))
        victim.rsmc.pvpFlag = true
        // lastAttack is cleared so the second swing isn't blocked by the first.
        attacker.setCooldown("lastAttack", 0)
        attacker.m_5706_(victim)
        assertEquals(before + 1, splats())
        // Both players' lastPVP become the current game time plus 200.
        assertEquals(listOf(level.m_46467_() + 200, level.m_46467_() + 200), listOf(attacker, victim).map { it.getCooldown("lastPVP") })
    }
}
