/*
 * A supplier that builds the kit's tinted cape; it passes the fixed gemscale_cape string whatever
 * the gem.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.library.tint

class GemItemKitMantleFactory(
    private val registration: GemItemKitRegistration,
) : () -> ItemCape {
    override fun invoke() =
        ItemCape(
            registration.magicArmorProps,
            registration.gem.get(),
            "gemscale_cape",
        ).tint(registration.armorColor)
}
