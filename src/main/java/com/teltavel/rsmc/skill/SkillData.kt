package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.world.entity.LivingEntity

data class SkillData(val skillBase: SkillBase, val level: Int, val experience: Double) {
    /** True when the entity's effective level reaches [level]. */
    fun canAccess(entity: LivingEntity) = entity.getRsmc().skills[skillBase].effectiveLevel >= level
}
