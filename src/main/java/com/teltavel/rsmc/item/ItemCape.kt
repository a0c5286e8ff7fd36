package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemCape(properties: Properties, private val baseItem: Item, val texture: String) : Item(properties), CapeProvider, DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem
    override fun getLayers(): List<TextureLayer> = throw NotImplementedError()
}
