/*
 * Checks mob spell casting and variant saving in the shared TestGame world. A variant chosen by
 * its scripts drives a magic attack through PriorityAttackGoal, and Ahrim's and Karil's weapons
 * lead to a spell or to ranged damage. A variant also comes back after its data is saved and
 * copied. Each test works at its own x range, so entity queries by box see only that test's mobs.
 * Random outcomes are handled by retrying until a hit lands, not by seeding.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobSpellTest {
    private val level get() = TestGame.player.f_19853_

    /**
     * Sets the position to y 64, z 0 before handing the entity to the level's m_7967_. The !!
     * throws if m_20615_ yields null for the type.
     */
    private fun <T : Mob> spawn(type: EntityType<T>, x: Double) = type.m_20615_(level)!!.apply { setPos(x, 64.0, 0.0); level.m_7967_(this) }

    @Test
    fun `a dragon's magic attack casts the spell its spell-select script picks, which flies at the target and hits it`() {
        // The variant is the first in MobVariants.allItems whose scripts include dragonfire, so
        // the variant's script decides the cast, not the mob type.
        val dragon = spawn(EntityType.f_20501_, 2400.0).apply { getRsmc().variant = MobVariants.allItems.first { "dragonfire" in it.scripts } }
        val target = spawn(EntityType.f_20501_, 2404.0)
        dragon.m_6710_(target)
        val goal = PriorityAttackGoal(dragon, 1.0, 16.0)
        // A cast may miss or roll 0: the dragon casts until one hurts the target.
        assertTrue((1..300).any {
            // Resetting lastAttack to 0 lets the goal attack again in every round. Health and
            // f_19802_ are reset so each round starts from the same target state.
            dragon.setCooldown("lastAttack", 0)
            target.m_21153_(target.m_21233_())
            target.f_19802_ = 0
            goal.m_8037_()
            // Spells removed in earlier rounds are filtered out, so single() fails if a round
            // leaves none or more than one live spell by the dragon.
            val spell = level.m_142425_(EntityLibrary.spell, AABB(2399.0, 60.0, -1.0, 2401.0, 70.0, 1.0)) { !it.isRemoved() }.single()
            assertEquals("dragonfire", spell.spell?.name)
            // Ticking stops as soon as the spell is removed; within ten ticks it must have flown
            // the 4 blocks and been removed.
            repeat(10) { if (!spell.isRemoved()) spell.tick() }
            assertTrue(spell.isRemoved())
            // A round counts only when the target lost health, and any() stops at the first such
            // round.
            target.m_21223_() < target.m_21233_()
        })
    }

    @Test
    fun `Ahrim with his staff casts his spell at his target, and Karil with his crossbow shoots with his Ranged`() {
        // This target is never passed to the level's m_7967_, so it serves only as the attack
        // target for both brothers.
        val target = EntityKaril(EntityLibrary.karil, level).apply { setPos(2424.0, 64.0, 0.0) }
        val ahrim = spawn(EntityLibrary.ahrim, 2420.0).apply { m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_ahrim.weapon.stack); m_6710_(target) }
        ahrim.tick()
        // One tick with the staff in the main hand must leave exactly one spell beside Ahrim,
        // named fireWave.
        assertEquals("fireWave", level.m_142425_(EntityLibrary.spell, AABB(2419.0, 60.0, -1.0, 2421.0, 70.0, 1.0)) { true }.single().spell?.name)
        // Karil's Strength is 1: a melee hit deals at most 1, a ranged one up to his Ranged 100 allows.
        val karil = spawn(EntityLibrary.karil, 2430.0).apply { m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_karil.weapon.stack); m_6710_(target) }
        assertTrue((1..2000).any {
            target.m_21153_(target.m_21233_())
            target.f_19802_ = 0
            // level.tickTime() lets level time pass between Karil's ticks, for up to 2000 rounds.
            karil.tick(); level.tickTime()
            // A loss beyond 1 is the threshold that the note above sets for a ranged hit.
            target.m_21223_() < target.m_21233_() - 1
        })
    }

    @Test
    fun `a mob's variant is saved and read back with its data`() {
        val mob = spawn(EntityType.f_20501_, 2410.0).apply { getRsmc().variant = MobVariants["witherSkeleton"] }
        // Saving writes the rsmc data into the mob's persistent data, whose rsmc compound the copy
        // below then takes.
        saveRSMCData()
        // The copy never joins a level, so its variant can only come from the copied data.
        val reloaded = EntityType.f_20501_.m_20615_(level)!!.apply { persistentData.m_128365_("rsmc", mob.persistentData.m_128469_("rsmc")) }
        assertEquals("witherSkeleton", reloaded.getRsmc().variant?.name)
    }
}
