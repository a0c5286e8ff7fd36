/*
 * Defines a cape item whose look is a fixed stack of three texture layers: a shared indexed-color
 * base, an icon chosen per item, and a shared trim. Renderers read the stack through getLayers.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

class ItemSkillCape(properties: Properties, skillIcon: ResourceLocation) :
    Item(properties), CapeProvider {

    /**
     * The list is built once per instance in this order: base first, the skill icon in the middle,
     * trim last. Whatever consumes getLayers sees the same order every time.
     */
    private val layers: List<TextureLayer> = listOf(
        SKILL_CAPE_BASE,
        BasicTextureLayer(skillIcon),
        SKILL_CAPE_TRIM
    )

    override fun getLayers(): List<TextureLayer> = layers

    companion object {
        private val SKILL_CAPE_BASE = IndexedColorLayer(
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_base.png"),
            0
        )

        private val SKILL_CAPE_TRIM = DecorationLayer(
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_trim.png"),
            1
        )
    }
}
