package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item

/** Throws itself as a projectile. */
class ItemThrown(
    properties: Properties,
    val color: Int,
    val cooldown: Long,
    val entity: () -> EntityType<EntityProjectile>
) : Item(properties)
