/*
 * A wight spawned with ItemLibrary.kit_dharok, using the default range-2 attack goal.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityDharok(type: EntityType<EntityDharok>, world: Level) : EntityWight(type, world, ItemLibrary.kit_dharok)
