/*
 * Renderer for neck jewelry, with a colour that defaults to 0xFFFFFF.
 */
package com.teltavel.rsmc.item.equipment

class NeckJewelryRenderer(val color: Int = 0xFFFFFF) : EquipmentRenderer()
