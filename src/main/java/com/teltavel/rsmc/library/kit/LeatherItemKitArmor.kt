/*
 * Builds one tinted leather armor piece for a given slot from the register's shared ranged
 * properties, its kebbit leather and the kit's armor color. A path and a model factory set up the
 * decorated renderer.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.library.tint
import net.minecraft.client.model.HumanoidModel

internal class LeatherItemKitArmor(
    private val register: LeatherItemKitRegister,
    private val slot: RSMCEquipmentSlot,
    private val path: String,
    private val model: () -> HumanoidModel<*>
) : () -> ItemArmor {
    /**
     * The leather entry is resolved on each call, so this runs only after registration.
     */
    override fun invoke(): ItemArmor {
        return tint(ItemArmor(
            register.rangedArmorProps,
            slot,
            register.kebbit_leather.get(),
            DecoratedEquipmentRenderer(path, model)
        ), register.armorColor)
    }
}
