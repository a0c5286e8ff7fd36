package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Base of the mod's own events about an entity.
 */
abstract class RSMCEntityEvent(entity: LivingEntity) : LivingEvent(entity)
