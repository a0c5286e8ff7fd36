/*
 * Renderer typed to EntityProjectileSpell rather than EntityProjectile; all drawing and the
 * block-atlas texture come from ProjectileRenderer.
 */
package com.teltavel.rsmc.entity.projectile.render

import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import net.minecraft.client.renderer.entity.EntityRendererProvider

class EntityProjectileSpellRenderer(ctx: EntityRendererProvider.Context) : ProjectileRenderer<EntityProjectileSpell>(ctx)
