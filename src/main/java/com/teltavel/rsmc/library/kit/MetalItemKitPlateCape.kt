/*
 * Builds a cape from the registration's melee armor properties and its bar item, tinted with the
 * armor color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.library.tint

class MetalItemKitPlateCape(private val registration: MetalItemKitRegistration) : () -> ItemCape {

    override fun invoke(): ItemCape {
        val item = ItemCape(
            registration.meleeArmorProps,
            registration.bar.get(),
            "metal_cape"
        )
        return item.tint(registration.armorColor)
    }
}
