package com.teltavel.rsmc.entity.projectile

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.level.Level

/** A cast spell in flight. */
class EntityProjectileSpell(type: EntityType<EntityProjectileSpell>, level: Level) : Projectile(type, level)
