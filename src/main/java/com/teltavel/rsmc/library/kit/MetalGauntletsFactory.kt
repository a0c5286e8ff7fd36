/*
 * Returns ArmorModels.Generic.gloves on every call, as a singleton object with no per-kit input.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.model.armor.ArmorModels

import net.minecraft.client.model.HumanoidModel

object MetalGauntletsFactory : () -> HumanoidModel<*> {

	override fun invoke(): HumanoidModel<*> {
		return ArmorModels.Generic.gloves
	}
}
