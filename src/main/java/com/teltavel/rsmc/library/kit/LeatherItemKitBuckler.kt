/*
 * Builds the tinted off-hand buckler from the register's shared ranged properties and kebbit
 * leather, resolving the leather on each call.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.library.tint

internal class LeatherItemKitBuckler(
    private val register: LeatherItemKitRegister,
) : () -> ItemDecoratableMeleeWeapon {
    override fun invoke(): ItemDecoratableMeleeWeapon {
        return tint(ItemDecoratableMeleeWeapon(register.rangedArmorProps, register.kebbit_leather.get()), register.armorColor)
    }
}
