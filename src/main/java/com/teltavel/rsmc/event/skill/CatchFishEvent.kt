/*
 * Posted by ItemFishingBase.use; the cooldown listeners leave delays the next fishing try.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent

class CatchFishEvent(player: Player, var cooldown: Long) : LivingEvent(player)
