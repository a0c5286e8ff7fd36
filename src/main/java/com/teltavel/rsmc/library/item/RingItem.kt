/*
 * Provides a factory that builds a hand-slot jewelry item using the "ring" renderer, tinted with
 * JewelryColor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.combat.equipment.detail.JewelryEquipmentDetails
import com.teltavel.rsmc.skill.combat.setEquipmentDetails

/**
 * tint runs first, so setEquipmentDetails gets the tinted result, and also hands that same result
 * back to the caller.
 */
val RingItem = {
    ItemEquippableJewelry(ItemGroups.jewelry.props.m_41487_(1), RSMCEquipmentSlot.HAND, HandJewelryRenderer("ring")).tint(JewelryColor).also { it.setEquipmentDetails(JewelryEquipmentDetails) }
}
