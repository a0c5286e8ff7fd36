/*
 * Wraps a registry object and, on each call, reads it and casts the result to the entity type for
 * EntityBloodveld, deferring the lookup.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityBloodveld

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class BloodveldEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<EntityBloodveld> {
    override fun invoke(): EntityType<EntityBloodveld> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<EntityBloodveld>
    }
}
