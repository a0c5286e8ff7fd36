/*
 * Posted each sprinting tick with rate -0.25; the rate listeners leave is added to stamina.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class StaminaDrainEvent(entity: LivingEntity, var rate: Double) : LivingEvent(entity)
