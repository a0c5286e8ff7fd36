/*
 * A supplier that builds the kit's bulwark from the registration's magic properties and gem,
 * tinted with the armor color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.tint

class GemItemKitBulwarkFactory(
    private val registration: GemItemKitRegistration,
) : () -> ItemDecoratableMeleeWeapon {
    override fun invoke() =
        ItemDecoratableMeleeWeapon(registration.magicArmorProps, registration.gem.get())
            .tint(registration.armorColor)
}
