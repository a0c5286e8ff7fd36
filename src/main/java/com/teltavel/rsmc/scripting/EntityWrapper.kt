package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.Entity

/**
 * The entity as scripts see it.
 */
class EntityWrapper(val entity: Entity)

fun Entity.getWrapped() = EntityWrapper(this)
