package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.scripts.StatusEffectScript
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobType
import net.minecraft.world.entity.monster.Slime

/** A script that picks the spell a mob casts (null: none). */
interface SpellSelect : MobVariantScript {
    fun selectSpell(mob: LivingEntity): MagicSpell?
}

/** A script run as a mob of the variant joins a level. */
interface JoinScript : MobVariantScript {
    fun onJoin(entity: LivingEntity)
}

/** A script run as a hit of an entity of the variant lands on [target], before its [amount] of damage is taken. */
interface HitScript : MobVariantScript {
    fun onHit(attacker: LivingEntity, target: LivingEntity, amount: Float)
}

/** The mob casts one of [spells], picked at random. */
@BuiltinScript
class RandomSpellSelect(val spells: List<String>) : SpellSelect {
    override fun selectSpell(mob: LivingEntity) = MagicSpells[spells[mob.m_21187_().nextInt(spells.size)]]
}

/** Ahrim's choice of spell: his fire wave. */
@BuiltinScript
class AhrimSpellSelect : SpellSelect {
    override fun selectSpell(mob: LivingEntity) = MagicSpells["fireWave"]
}

/**
 * The mob's hits may poison: with [chance], the target gets the "poison" status effect for [durationTicks],
 * which deals [damage] × [multiplier] in all, in even parts once a second.
 */
@BuiltinScript
class Poisonous(val chance: Double, val damage: Double, val multiplier: Double, val durationTicks: Int) : HitScript {
    override fun onHit(attacker: LivingEntity, target: LivingEntity, amount: Float) {
        if (attacker.m_21187_().nextDouble() >= chance) return
        StatusEffectTicker.apply(target, StatusEffects["poison"] ?: return, durationTicks.toLong(), damage * multiplier * 20 / durationTicks)
    }

    /** The builtin "poison" status effect: its potency in damage each second, whatever hit came just before; a mob whose variant is immune to poison is spared. */
    object Poison : StatusEffectScript {
        override fun shouldEffectBeApplied(target: EntityWrapper, world: WorldWrapper) =
            (target.entity as? LivingEntity)?.rsmc?.variant?.properties?.get("immuneToPoison") != true

        override fun onEffectApplied(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {}

        override fun tick(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {
            if (effect.duration % 20 == 0L) target.entity.run { f_19802_ = 0; m_6469_(DamageSource.f_19319_, effect.potency.toFloat()) }
        }

        override fun onEffectExpired(target: EntityWrapper, effect: StatusEffectInstance, world: WorldWrapper) {}
    }
}

/** Levels by the mob's size (a slime's or magma cube's size, e.g. "8"), set as it joins a level. */
@BuiltinScript
class SizeCheck(val levels: Map<String, Map<SkillBase, Int>>) : JoinScript {
    override fun onJoin(entity: LivingEntity) {
        val sized = levels[((entity as? Slime) ?: return).m_33632_().toString()] ?: return
        sized.forEach { (skill, level) -> entity.rsmc.skills[skill].setExperience(experienceForLevel(level), entity) }
    }
}

/** A player's kill of an undead mob gives [experience] Prayer experience while the player's Prayer is below [maxLevel]. */
@BuiltinScript
class PlayerUndeadKills(val maxLevel: Int, val experience: Int) : HitScript {
    override fun onHit(attacker: LivingEntity, target: LivingEntity, amount: Float) {
        val prayer = attacker.rsmc.skills[Skills.PRAYER]
        if (target.m_6336_() == MobType.f_21641_ && amount >= target.m_21223_() && prayer.currentLevel < maxLevel) prayer.addXP(experience.toDouble(), attacker)
    }
}
