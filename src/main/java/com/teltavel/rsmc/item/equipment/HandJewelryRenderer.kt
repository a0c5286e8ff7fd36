/*
 * Renderer for jewelry worn on the hand, identified only by a name.
 */
package com.teltavel.rsmc.item.equipment

class HandJewelryRenderer(val name: String) : EquipmentRenderer()
