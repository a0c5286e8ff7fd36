package com.teltavel.rsmc.entity.mob.barrows

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation

/** Draws a wight as a humanoid wearing its barrows equipment. */
class RenderBarrowsWight<T : EntityWight>(ctx: EntityRendererProvider.Context) : EntityRenderer<T>(ctx) {
    override fun getTextureLocation(entity: T) =
        ResourceLocation("rsmc", "textures/entity/${entity.type.registryName!!.m_135815_()}.png")
}
