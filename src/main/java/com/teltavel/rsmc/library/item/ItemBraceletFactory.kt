/*
 * Creates a hand-slot jewelry item from the jewelry group's properties, limited to stacks of one
 * and drawn with the "bracelet" hand renderer, then tints it and adds jewelry equipment details.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryEquipmentDetails
import com.teltavel.rsmc.skill.combat.setEquipmentDetails

object ItemBraceletFactory : () -> ItemEquippableJewelry {
    override fun invoke(): ItemEquippableJewelry {
        return ItemEquippableJewelry(
            ItemGroups.jewelry.props.stacksTo(1),
            RSMCEquipmentSlot.HAND,
            HandJewelryRenderer("bracelet")
        )
            .tint(JewelryColor).also {
                // Runs on the value that tint returns, which is also what the factory returns, and
                // gives it the JewelryEquipmentDetails.
                it.setEquipmentDetails(JewelryEquipmentDetails)
            }
    }
}
