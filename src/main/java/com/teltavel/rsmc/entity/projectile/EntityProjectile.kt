package com.teltavel.rsmc.entity.projectile

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.level.Level

/** Thrown or fired ammo (arrow, bolt, dart, knife, javelin). */
class EntityProjectile(type: EntityType<EntityProjectile>, level: Level) : Projectile(type, level)
