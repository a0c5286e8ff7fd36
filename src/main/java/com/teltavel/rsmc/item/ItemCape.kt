/*
 * Cape item that is decoratable with one fixed base item for every stack and, as a CapeProvider,
 * draws an indexed-colour layer and then a trim decoration layer.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemCape(properties: Properties, private val baseItem: Item, val texture: String) : Item(properties), CapeProvider, DecoratableItem {
    override fun getBaseItem(stack: ItemStack) = baseItem
    /**
     * For texture "x" the layers are rsmc:textures/models/armor/x.png and then x_trim.png; the
     * list is rebuilt on each call.
     */
    override fun getLayers(): List<TextureLayer> = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/$texture.png"), 0),
        DecorationLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_trim.png"), 1)
    )
}
