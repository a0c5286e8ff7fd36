/*
 * Builds neck jewelry from the jewelry group's properties with one further setting, the NECK slot
 * and a fresh NeckJewelryRenderer, then tints it with JewelryColor and attaches
 * JewelryEquipmentDetails.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.NeckJewelryRenderer
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.combat.setEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryEquipmentDetails

internal object ItemNecklaceFactory : () -> ItemEquippableJewelry {
    override fun invoke(): ItemEquippableJewelry {
        return ItemEquippableJewelry(
            ItemGroups.jewelry.props.m_41487_(1),
            RSMCEquipmentSlot.NECK,
            NeckJewelryRenderer()
        ).tint(JewelryColor).apply {
            // apply returns its receiver, so the tinted jewelry itself is returned, not the result
            // of setEquipmentDetails.
            setEquipmentDetails(JewelryEquipmentDetails)
        }
    }
}
