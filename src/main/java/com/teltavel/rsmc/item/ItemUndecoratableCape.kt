package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.world.item.Item

class ItemUndecoratableCape(properties: Properties, val texture: String, val color: Int, val flag: Boolean) : Item(properties), CapeProvider {
    override fun getLayers(): List<TextureLayer> = throw NotImplementedError()
}
