package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

/** Tinted with the item colour of the given index. */
class IndexedColorLayer(override val texture: ResourceLocation, val colorIndex: Int) : TextureLayer
