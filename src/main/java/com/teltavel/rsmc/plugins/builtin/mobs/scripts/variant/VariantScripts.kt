package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.world.entity.LivingEntity

/** A script that picks the spell a mob casts (null: none). */
interface SpellSelect : MobVariantScript {
    fun selectSpell(mob: LivingEntity): MagicSpell?
}

/** The mob casts one of [spells], picked at random. */
@BuiltinScript
class RandomSpellSelect(val spells: List<String>) : SpellSelect {
    override fun selectSpell(mob: LivingEntity) = MagicSpells[spells[mob.m_21187_().nextInt(spells.size)]]
}

/** Ahrim's choice of spell. */
@BuiltinScript
class AhrimSpellSelect : MobVariantScript

/** The mob's hits may poison; the values are chance, damage, a factor and the duration in ticks. */
@BuiltinScript
class Poisonous(val chance: Double, val damage: Double, val multiplier: Double, val durationTicks: Int) : MobVariantScript

/** Levels by the mob's size (e.g. a slime's size "8"). */
@BuiltinScript
class SizeCheck(val levels: Map<String, Map<SkillBase, Int>>) : MobVariantScript

/** Tracks the player's undead kills, with two settings. */
@BuiltinScript
class PlayerUndeadKills(val first: Int, val second: Int) : MobVariantScript
