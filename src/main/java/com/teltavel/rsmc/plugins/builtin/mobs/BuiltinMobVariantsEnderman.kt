/*
 * Registers the "enderman" mob variant from a builder given four skill levels and five drop keys,
 * with no equipment bonuses set, bound to one entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal fun BuiltinMobVariantsEnderman(builtin: MobVariants) {
    val entities = listOf(EntityType.f_20566_)
    val builder = MobVariants.Builder().apply {
        level(Skills.CONSTITUTION, 55)
        level(Skills.ATTACK, 80)
        level(Skills.STRENGTH, 77)
        level(Skills.DEFENCE, 62)
        drop("mob.enderman100")
        drop("mob.enderman")
        drop("mob.charms", 0.25)
        drop("mob.summoning", 0.25)
        // Only this drop key takes 0.02; the two before it take 0.25.
        drop("mob.talisman", 0.02)
    }
    builtin.set("enderman", builder.getVariant("enderman", entities))
}
