/*
 * Experience event that keeps originalExp fixed while listeners adjust exp, which starts equal to
 * it.
 */
package com.teltavel.rsmc.event.skill

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class GainExpEvent(entity: LivingEntity, val originalExp: Double) : LivingEvent(entity) {
    var exp = originalExp
}
