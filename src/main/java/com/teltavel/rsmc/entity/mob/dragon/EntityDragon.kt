/*
 * An AnimatedMonster whose companion object supplies the plain monster attributes through
 * AttributeCreator, unchanged.
 */
package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityDragon(type: EntityType<EntityDragon>, level: Level) : AnimatedMonster(type, level) {
    companion object : AnimatedMonster.MonsterAttributes()
}
