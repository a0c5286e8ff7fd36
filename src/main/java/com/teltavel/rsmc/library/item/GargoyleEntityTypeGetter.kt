/*
 * Wraps a registry object and, on each call, reads it and casts the result to the entity type for
 * EntityGargoyle, deferring the lookup.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityGargoyle

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class GargoyleEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<EntityGargoyle> {
    override fun invoke(): EntityType<EntityGargoyle> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<EntityGargoyle>
    }
}
