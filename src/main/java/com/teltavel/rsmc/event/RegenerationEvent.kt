/*
 * Event naming which pool regenerates, with an amount listeners may change.
 */
package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity

class RegenerationEvent(entity: LivingEntity, val target: Target, var amount: Double) :
    RSMCEntityEvent(entity) {

    enum class Target { HEALTH, STAMINA, SPECIAL }

}
