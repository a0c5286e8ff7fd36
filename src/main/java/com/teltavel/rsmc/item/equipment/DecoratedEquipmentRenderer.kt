package com.teltavel.rsmc.item.equipment

import net.minecraft.client.model.HumanoidModel

/** Texture path tinted with the stack's colours. */
class DecoratedEquipmentRenderer(val path: String, val model: () -> HumanoidModel<*>) : EquipmentRenderer()
