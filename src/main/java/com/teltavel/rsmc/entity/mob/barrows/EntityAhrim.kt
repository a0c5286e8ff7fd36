/*
 * A wight spawned with ItemLibrary.kit_ahrim that attacks from a range of 16.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** Casts from a distance, as Karil shoots. */
class EntityAhrim(type: EntityType<EntityAhrim>, world: Level) : EntityWight(type, world, ItemLibrary.kit_ahrim) {
    override fun registerAttackGoal() {
        // The goal stops walking and attacks once the squared distance is at most 256, against 4
        // for range 2.
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 16.0))
    }
}
