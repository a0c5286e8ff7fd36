/*
 * Makes a ghostly equipment item on demand: each call builds a new ItemUndecoratableArmor for the
 * stored slot, with its own renderer, then hands it with mul to ItemLibrary.ghostlyEquipment.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.client.model.HumanoidModel
import net.minecraft.world.item.Item

class GhostlyEquipmentItemFactory(
    private val slot: RSMCEquipmentSlot,
    private val render: String,
    private val armor: () -> HumanoidModel<*>,
    private val mul: Int
) : () -> Item {
    override fun invoke(): Item {
        // The model supplier goes to the renderer uncalled, and the magic armor group's props get
        // m_41487_(1) before the armor is built.
        return ItemLibrary.ghostlyEquipment(
            ItemUndecoratableArmor(
                ItemGroups.magicArmor.props.m_41487_(1),
                this.slot,
                UndecoratedEquipmentRenderer(this.render, true, this.armor)
            ),
            this.mul
        )
    }
}
