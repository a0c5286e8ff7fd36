/*
 * Jewelry item that can be equipped; it takes its mod equipment slot and its renderer from the
 * constructor to satisfy EquippableItem.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem

class ItemEquippableJewelry(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val equipmentRenderer: EquipmentRenderer
) : ItemJewelry(properties), EquippableItem
