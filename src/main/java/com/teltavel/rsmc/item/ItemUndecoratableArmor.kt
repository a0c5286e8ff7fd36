/*
 * A plain item that declares the RSMC equipment slot it is worn in and the renderer that draws it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.world.item.Item

class ItemUndecoratableArmor(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val equipmentRenderer: EquipmentRenderer
) : Item(properties), EquippableItem
