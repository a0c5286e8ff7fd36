/*
 * Server-bound signal with no payload. The server casts whatever spell the sending player has
 * bound, as if from the main hand, and a client ignores it.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import net.minecraft.world.InteractionHand
import net.minecraftforge.network.NetworkEvent

/** Casts the sender's bound spell on the server. */
object CastSpellMessage {
    fun handle(ctx: NetworkEvent.Context) {
        val player = ctx.sender ?: return
        MagicUtils.castSpell(player, player.getRsmc().spellBook.boundSpell, InteractionHand.MAIN_HAND)
    }
}
