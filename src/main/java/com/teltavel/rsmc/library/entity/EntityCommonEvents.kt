/*
 * Supplies attribute sets for the mod's living entity types during Forge's attribute creation
 * event, delegating to each register helper and giving the six Barrows types the abyssal demon's
 * attributes.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object EntityCommonEvents {

    @SubscribeEvent
    fun registerAttributes(event: EntityAttributeCreationEvent) {
        EntityLibrary.entityRegisters.forEach {
            it.registerAttributes(event)
        }

        arrayOf(
            EntityLibrary.ahrim,
            EntityLibrary.dharok,
            EntityLibrary.guthan,
            EntityLibrary.karil,
            EntityLibrary.torag,
            EntityLibrary.verac,

        ).forEach {
            // build() runs once per type, so each type gets its own attribute set.
            event.put(it, EntityAbyssalDemon.createAttributes().build())
        }
    }

}
