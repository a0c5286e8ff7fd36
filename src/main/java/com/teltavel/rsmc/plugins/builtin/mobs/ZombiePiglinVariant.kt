/*
 * Builds the zombiePiglin mob variant from fixed skill levels and named drop tables, then stores
 * it in the MobVariants registry under that key, bound to one entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object ZombiePiglinVariant : (MobVariants) -> Unit
{
    override fun invoke(builtin: MobVariants) {
        val key = "zombiePiglin"
        val entity = listOf(
            EntityType.f_20531_,
        )
        builtin[key] = MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 44)
            level(Skills.ATTACK, 16)
            level(Skills.STRENGTH, 18)
            level(Skills.DEFENCE, 20)
            // The two mob.zombiePiglin tables are passed with no chance argument, unlike the later
            // drops.
            drop("mob.zombiePiglin100")
            drop("mob.zombiePiglin")
            drop("mob.charms", 0.25, 2)
            drop("mob.summoning", chance = 0.25)
            drop("mob.abyssal", chance = 0.05)
        }.getVariant(key, entity)
    }
}
