/*
 * Renderer for knife projectiles; all drawing, including the block-atlas texture, comes from
 * ProjectileRenderer.
 */
package com.teltavel.rsmc.entity.projectile.render

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.client.renderer.entity.EntityRendererProvider

class EntityProjectileKnifeRenderer(ctx: EntityRendererProvider.Context) : ProjectileRenderer<EntityProjectile>(ctx)
