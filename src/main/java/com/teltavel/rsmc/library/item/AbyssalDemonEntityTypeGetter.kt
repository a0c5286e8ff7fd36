/*
 * Wraps a registry object and, on each call, reads it and casts the result to the entity type for
 * EntityAbyssalDemon, so the lookup waits until invoke.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class AbyssalDemonEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<EntityAbyssalDemon> {
    override fun invoke(): EntityType<EntityAbyssalDemon> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<EntityAbyssalDemon>
    }
}
