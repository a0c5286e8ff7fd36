/*
 * A wight spawned with ItemLibrary.kit_verac, using the default range-2 attack goal.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityVerac(type: EntityType<EntityVerac>, world: Level) : EntityWight(type, world, ItemLibrary.kit_verac)
