/*
 * Registers two mob variants, "snowGolem" and "ironGolem", each from its own builder instance and
 * entity list, and registers each one right after it is built.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal fun BuiltinMobVariantsGolems(builtin: MobVariants) {
    val snowGolemEntities = listOf(EntityType.f_20528_)
    val snowGolem =
        MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 4)
            // The snow golem sets ranged instead of attack and strength, and neither golem sets
            // any equipment bonuses.
            level(Skills.RANGED, 10)
            level(Skills.DEFENCE, 3)

            drop("mob.snowGolem100")
            drop("mob.snowGolem")
        }
    builtin.set("snowGolem", snowGolem.getVariant("snowGolem", snowGolemEntities))

    val ironGolemEntities = listOf(EntityType.f_20460_)
    val ironGolem =
        MobVariants.Builder().apply {
            level(Skills.CONSTITUTION, 25)
            level(Skills.ATTACK, 20)
            level(Skills.STRENGTH, 20)
            level(Skills.DEFENCE, 20)

            drop("mob.ironGolem100")
            drop("mob.ironGolem")
        }
    builtin.set("ironGolem", ironGolem.getVariant("ironGolem", ironGolemEntities))
}
