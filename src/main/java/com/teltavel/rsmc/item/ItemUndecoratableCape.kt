/*
 * A cape drawn from one untinted layer, the rsmc texture textures/models/armor/<texture>.png; a
 * new list is built on each getLayers call.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

class ItemUndecoratableCape(properties: Properties, val texture: String, val color: Int, val flag: Boolean) : Item(properties), CapeProvider {
    override fun getLayers(): List<TextureLayer> = listOf(BasicTextureLayer(ResourceLocation("rsmc", "textures/models/armor/$texture.png")))
}
