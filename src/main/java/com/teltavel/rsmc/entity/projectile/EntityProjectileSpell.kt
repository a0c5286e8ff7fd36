/*
 * The spell field and the shooter must both be set before impact, since hit does nothing without
 * either.
 */
package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.skill.combat.CombatHandler
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** A cast spell in flight; on impact a combat spell rolls a magic hit, then each script's onHit runs. */
class EntityProjectileSpell(type: EntityType<EntityProjectileSpell>, level: Level) : EntityProjectile(type, level) {
    /**
     * Null until assigned; a spell still null at impact makes hit a no-op.
     */
    var spell: MagicSpell? = null

    override fun hit(target: LivingEntity) {
        val spell = spell ?: return
        val caster = shooter ?: return
        // A spell without useCombat skips the magic roll but still runs its scripts.
        if (spell.useCombat) CombatHandler.hit(caster, target, CombatTypes.magic, "magic")
        // Only WrappedSpellScript entries run; each onHit gets the wrapped caster, the wrapped
        // target and a WorldWrapper of this level.
        spell.spellScripts.forEach { (it as? WrappedSpellScript)?.script?.invoke("onHit", caster.getWrapped(), target.getWrapped(), WorldWrapper(f_19853_)) }
    }
}
