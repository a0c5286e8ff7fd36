package com.teltavel.rsmc.entity.projectile.render

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity

/** Draws a projectile: the ammo item, tinted, or a coloured orb for a spell. */
abstract class ProjectileRenderer<T : Entity>(ctx: EntityRendererProvider.Context) : EntityRenderer<T>(ctx) {
    /** The item and orb textures are on the block atlas. */
    override fun getTextureLocation(entity: T): ResourceLocation = ResourceLocation("textures/atlas/blocks.png")
}
