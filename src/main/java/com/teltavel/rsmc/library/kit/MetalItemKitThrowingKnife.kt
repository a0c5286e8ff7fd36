/*
 * Builds a thrown weapon from the ranged weapon properties, carrying the kit color and pointing at
 * the knife entity from EntityLibrary.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.tint

class MetalItemKitThrowingKnife(private val registration: MetalItemKitRegistration, private val kit: MetalItemKit) :
    () -> ItemThrown {

    override fun invoke(): ItemThrown {
        val item = ItemThrown(
            properties = registration.rangedWeaponProps,
            color = kit.color,
            cooldown = 36,
            entity = EntityLibrary::knife,
        )
        // Two tint values in order: white, then the kit color.
        return item.tint(0xFFFFFF, kit.color)
    }
}
