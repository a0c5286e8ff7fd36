/*
 * Wraps a registry object and, on each call, reads it and casts the result to the entity type for
 * EntityDragon, deferring the lookup.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.dragon.EntityDragon

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class DragonEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<EntityDragon> {
    override fun invoke(): EntityType<EntityDragon> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<EntityDragon>
    }
}
