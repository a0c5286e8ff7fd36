/*
 * Builds the shield as a decoratable melee weapon from the registration's melee armor properties
 * and bar, tinted with the armor color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.tint

class MetalItemKitShield(private val registration: MetalItemKitRegistration) : () -> ItemDecoratableMeleeWeapon {

    override fun invoke(): ItemDecoratableMeleeWeapon {
        val item = ItemDecoratableMeleeWeapon(
            registration.meleeArmorProps,
            registration.bar.get()
        )
        return item.tint(registration.armorColor)
    }
}
