/*
 * Registers the six Barrows brothers as mob variants in the registry passed to invoke, each keyed
 * by its lowercase name. Each entry is set up on a MobVariants.Builder inside apply, then built by
 * getVariant with the same name and a one-element entity list. Ahrim and Karil get their own
 * blocks because their skill levels differ and only Ahrim attaches a spell script, while the four
 * melee brothers share one loop with identical levels.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.AhrimSpellSelect
import com.teltavel.rsmc.skill.Skills

internal object BuiltinMobVariantsBarrows : (MobVariants) -> Unit {
    override fun invoke(builtin: MobVariants) {
        // run gives each brother its own scope, so name and entities can be declared again in the
        // next block without clashing.
        run {
            val name = "ahrim"
            val entities = listOf(EntityLibrary.ahrim)
            builtin[name] = MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 100)
                level(Skills.DEFENCE, 100)
                level(Skills.MAGIC, 100)
                drop("mob.barrows100")
                drop("mob.ahrim")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
                attach("ahrimSpellSelect", AhrimSpellSelect())
            }.getVariant(name, entities)
        }

        run {
            val name = "karil"
            val entities = listOf(EntityLibrary.karil)
            builtin[name] = MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 100)
                level(Skills.RANGED, 100)
                level(Skills.DEFENCE, 100)
                drop("mob.barrows100")
                drop("mob.karil")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
            }.getVariant(name, entities)
        }

        // Each name is both the registry key and part of the drop table id; for example "verac" is
        // stored under verac and adds the table mob.verac.
        for ((name, entity) in listOf("dharok" to EntityLibrary.dharok, "guthan" to EntityLibrary.guthan, "torag" to EntityLibrary.torag, "verac" to EntityLibrary.verac)) {
            val entities = listOf(entity)
            builtin[name] = MobVariants.Builder().apply {
                level(Skills.CONSTITUTION, 100)
                level(Skills.ATTACK, 100)
                level(Skills.STRENGTH, 100)
                level(Skills.DEFENCE, 100)
                drop("mob.barrows100")
                drop("mob.$name")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
            }.getVariant(name, entities)
        }
    }
}
