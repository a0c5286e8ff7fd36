/*
 * Registers the "polarBear" variant for one entity type, which is also one of the two targets of
 * the bears slayer task, and gives it only the mob.polarBear100 drop table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsPolarBear : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        val name = "polarBear"
        val entities = listOf(EntityType.f_20514_)
        builtin[name] = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 27)
            level(Skills.ATTACK, 17)
            level(Skills.STRENGTH, 18)
            level(Skills.DEFENCE, 15)

            drop("mob.polarBear100")
        }.getVariant(name, entities)
    }
}
