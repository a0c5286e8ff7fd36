/*
 * Builds the tinted leather cloak from the shared ranged properties, the kebbit leather and the
 * "leather_cape" name.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.library.tint

internal class LeatherItemKitCloak(
    private val register: LeatherItemKitRegister
) : () -> ItemCape {
    override fun invoke(): ItemCape {
        return tint(ItemCape(register.rangedArmorProps, register.kebbit_leather.get(), "leather_cape"), register.armorColor)
    }
}
