package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobSpellTest {
    private val level get() = TestGame.player.f_19853_

    private fun <T : Mob> spawn(type: EntityType<T>, x: Double) = type.m_20615_(level)!!.apply { setPos(x, 64.0, 0.0); level.m_7967_(this) }

    @Test
    fun `a dragon's magic attack casts the spell its spell-select script picks, which flies at the target and hits it`() {
        MagicSpells.addBuiltin { MagicSpells["dragonfire"] = MagicSpell("dragonfire", TextComponent(""), TextComponent(""), "Standard", 0, 0, 1.0,
            SkillRequirements(), true, listOf(), SpellProjectileData(false), null, true, null, null, listOf(), listOf()) }
        MagicSpells.load {}
        val dragon = spawn(EntityType.f_20501_, 2400.0).apply { getRsmc().variant = MobVariants.allItems.first { "dragonfire" in it.scripts } }
        val target = spawn(EntityType.f_20501_, 2404.0)
        dragon.m_6710_(target)
        PriorityAttackGoal(dragon, 1.0, 16.0).m_8037_()
        val spell = level.m_142425_(EntityLibrary.spell, AABB(2399.0, 60.0, -1.0, 2401.0, 70.0, 1.0)) { true }.single()
        assertEquals("dragonfire", spell.spell?.name)
        val health = target.m_21223_()
        repeat(10) { if (!spell.isRemoved()) spell.tick() }
        assertTrue(spell.isRemoved() && target.m_21223_() <= health)
    }

    @Test
    fun `a mob's variant is saved and read back with its data`() {
        val mob = spawn(EntityType.f_20501_, 2410.0).apply { getRsmc().variant = MobVariants["witherSkeleton"] }
        saveRSMCData()
        val reloaded = EntityType.f_20501_.m_20615_(level)!!.apply { persistentData.m_128365_("rsmc", mob.persistentData.m_128469_("rsmc")) }
        assertEquals("witherSkeleton", reloaded.getRsmc().variant?.name)
    }
}
