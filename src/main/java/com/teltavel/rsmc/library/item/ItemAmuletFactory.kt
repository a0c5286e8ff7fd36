/*
 * Builds a neck-slot ItemEquippableJewelry from the jewelry group properties with a
 * NeckJewelryRenderer given 0xFFFFFF, passes it through tint with JewelryColor, and sets
 * JewelryEquipmentDetails on the item that tint returns.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.NeckJewelryRenderer
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentDetails

internal object ItemAmuletFactory : Function0<ItemEquippableJewelry> {
    override fun invoke(): ItemEquippableJewelry {
        return tint(ItemEquippableJewelry(ItemGroups.jewelry.props.m_41487_(1), RSMCEquipmentSlot.NECK, NeckJewelryRenderer(0xFFFFFF)), JewelryColor).also { it.equipmentDetails = JewelryEquipmentDetails }
    }
}
