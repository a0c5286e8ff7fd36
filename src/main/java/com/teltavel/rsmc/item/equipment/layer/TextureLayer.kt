/*
 * Each layer names its texture; the implementations decide any tint.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

interface TextureLayer {
    val texture: ResourceLocation
}
