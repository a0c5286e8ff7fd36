package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import com.teltavel.rsmc.item.RuneSaver
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

object MagicUtils {
    /** Checks requirements and runes (reduced by a held RuneSaver), then casts; a held RuneSaver's "boundSpell" is cast first. */
    fun castSpell(player: Player, spell: MagicSpell?, hand: InteractionHand): Boolean {
        val held = player.getItemInHand(hand)
        val bound = if (held.m_41720_() is RuneSaver) held.m_41783_()?.m_128461_("boundSpell")?.let { MagicSpells[it] } else null
        @Suppress("NAME_SHADOWING") val spell = bound ?: spell ?: return false
        val runes = spell.runes.map { it.m_41777_() }.toMutableList()
        (held.m_41720_() as? RuneSaver)?.reduceRunes(held, player, runes)
        val inv = PlayerInventoryManager(player)
        // Every rune is checked before the cast, and taken only after it.
        if (!runes.all(inv::hasItem) || !cast(player, spell)) return false
        runes.forEach { inv.consumeItem(it, it.m_41613_()) }
        return true
    }

    /** A mob's cast (from its spell-select script): no runes or requirements; a projectile spell flies at [target]. */
    fun castSpell(mob: LivingEntity, spell: MagicSpell, target: LivingEntity) {
        if (spell.projectileData != null) mob.f_19853_.m_7967_(EntityProjectileSpell(EntityLibrary.spell, mob.f_19853_).also { it.spell = spell; it.shoot(mob, target, 1.5f) })
    }

    /** Casts without runes; true when the spell was cast. */
    fun useSpellTablet(player: Player, spell: MagicSpell?): Boolean = spell != null && cast(player, spell)

    /**
     * Needs the requirements and both cooldowns run out: "spell" (globalDelay, any spell) and
     * "spell_<name>" (spellDelay). The server then gives the experience, runs each script's onCast and fires the projectile, if any.
     */
    private fun cast(player: Player, spell: MagicSpell): Boolean {
        if (!spell.canPlayerUse || !spell.requirements.checkAndNotify(player)) return false
        val now = player.f_19853_.m_46467_()
        if (player.getCooldown("spell") > now || player.getCooldown("spell_${spell.name}") > now) return false
        player.setCooldown("spell", now + spell.globalDelay)
        player.setCooldown("spell_${spell.name}", now + spell.spellDelay)
        spell.sound?.let { player.playSound(it.sound, 1f, 1f) }
        if (!player.f_19853_.f_46443_) {
            spell.requirements.applyAll(player)
            spell.spellScripts.forEach { (it as? WrappedSpellScript)?.script?.invoke("onCast", player.getWrapped(), WorldWrapper(player.f_19853_)) }
            // A spell with projectile data flies from the player's eyes and applies on impact.
            if (spell.projectileData != null) player.f_19853_.m_7967_(EntityProjectileSpell(EntityLibrary.spell, player.f_19853_).also { it.spell = spell; it.shoot(player, 1.5f) })
        }
        return true
    }
}
