/*
 * Builds one tinted magic armor piece for a gem kit each time it is invoked. The magic properties,
 * gem and color come from the registration. The slot, path and model supplier decide which piece
 * it is, so this one class serves every armor slot.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.library.tint

import net.minecraft.client.model.HumanoidModel

class GemItemKitArmorFactory(
    private val registration: GemItemKitRegistration,
    private val slot: RSMCEquipmentSlot,
    private val path: String,
    private val model: () -> HumanoidModel<*>,
) : () -> ItemArmor {
    override fun invoke() =
        ItemArmor(
            registration.magicArmorProps,
            slot,
            registration.gem.get(),
            DecoratedEquipmentRenderer(path, model),
        ).tint(registration.armorColor)
}
