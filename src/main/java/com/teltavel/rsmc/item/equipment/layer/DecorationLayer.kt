package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

/** Tinted with the stack's decoration (trim) colour. */
class DecorationLayer(override val texture: ResourceLocation, val index: Int) : TextureLayer
