package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot

/** An item worn in an RSMC equipment slot. */
interface EquippableItem {
    val equipmentSlot: RSMCEquipmentSlot
    val equipmentRenderer: EquipmentRenderer
}
