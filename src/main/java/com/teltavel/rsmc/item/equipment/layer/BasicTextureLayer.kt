package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

/** Drawn untinted. */
class BasicTextureLayer(override val texture: ResourceLocation) : TextureLayer
