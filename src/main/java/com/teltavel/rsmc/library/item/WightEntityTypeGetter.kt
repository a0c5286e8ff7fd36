/*
 * Wraps a registry object and, on each call, casts its content to an entity type for EntityWight
 * or any subtype of it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.barrows.EntityWight

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class WightEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<out EntityWight> {
    override fun invoke(): EntityType<out EntityWight> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<out EntityWight>
    }
}
