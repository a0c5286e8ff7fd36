/*
 * Cancelable sacrifice event whose amount and cooldown listeners may change.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent

class SacrificeItemEvent(player: Player, var amount: Int, var cooldown: Long) : LivingEvent(player) {
    override fun isCancelable() = true
}
