package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.entity.LivingEntity

class GroomDropsEvent(entity: LivingEntity, val target: LivingEntity, val drops: MutableCollection<WeightedObject<Drop>>) :
    RSMCEntityEvent(entity) {
    /**
     * This event can never be cancelled; listeners may remove drops.
     */
    override fun isCancelable(): Boolean {
        return false
    }
}
