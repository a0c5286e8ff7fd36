/*
 * Builds one armor piece for a metal kit when invoked, from the registration's melee armor
 * properties, its bar item and armor color, plus the slot and renderer given at construction.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.library.tint

class MetalArmorFactory(private val registration: MetalItemKitRegistration, private val slot: RSMCEquipmentSlot, private val renderer: EquipmentRenderer) : () -> ItemArmor {

	override fun invoke(): ItemArmor {
		return ItemArmor(registration.meleeArmorProps, slot, registration.bar.get(), renderer).tint(registration.armorColor)
	}
}
