/*
 * Wraps a registry object and, on each call, reads it and casts the result to the entity type for
 * EntityCrawlingHand, so the lookup waits until invoke.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityCrawlingHand

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class CrawlingHandEntityTypeGetter(private val receiver: RegistryObject<*>) : () -> EntityType<EntityCrawlingHand> {
    override fun invoke(): EntityType<EntityCrawlingHand> {
        @Suppress("UNCHECKED_CAST")
        return this.receiver.get() as EntityType<EntityCrawlingHand>
    }
}
