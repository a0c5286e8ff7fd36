package com.teltavel.rsmc.magic.spell

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player

object MagicUtils {
    /** Checks requirements and runes (reduced by a held RuneSaver), then casts. */
    fun castSpell(player: Player, spell: MagicSpell?, hand: InteractionHand): Boolean = throw NotImplementedError()

    /** Casts without runes; true when the spell was cast. */
    fun useSpellTablet(player: Player, spell: MagicSpell?): Boolean = throw NotImplementedError()
}
