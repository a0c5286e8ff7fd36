/*
 * Registers the "gargoyle" mob variant with four skill levels and five drop keys, bound to an
 * entity type taken from EntityLibrary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills

internal fun BuiltinMobVariantsGargoyle(builtin: MobVariants) {
    // get() resolves the entity type when this function runs, so that type must already be
    // available by then.
    val entities = listOf(EntityLibrary.gargoyle.entityType.get())
    val builder = MobVariants.Builder().apply {
        level(Skills.CONSTITUTION, 105)
        level(Skills.ATTACK, 75)
        level(Skills.STRENGTH, 105)
        level(Skills.DEFENCE, 107)
        drop("mob.gargoyle100")
        drop("mob.gargoyle")
        drop("mob.charms", 0.25)
        drop("mob.summoning", 0.25)
        drop("mob.talisman", 0.02)
    }
    builtin.set("gargoyle", builder.getVariant("gargoyle", entities))
}
