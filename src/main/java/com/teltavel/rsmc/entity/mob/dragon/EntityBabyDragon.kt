/*
 * An AnimatedMonster whose companion object supplies the plain monster attributes through
 * AttributeCreator, adding nothing of its own.
 */
package com.teltavel.rsmc.entity.mob.dragon

import com.teltavel.rsmc.entity.mob.AnimatedMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityBabyDragon(type: EntityType<EntityBabyDragon>, level: Level) : AnimatedMonster(type, level) {
    companion object : AnimatedMonster.MonsterAttributes()
}
