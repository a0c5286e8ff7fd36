/*
 * Registers the "bloodveld" mob variant. One builder collects skill levels and drop keys, then
 * getVariant builds the variant, which is stored in the registry under that name and bound to one
 * entity type from EntityLibrary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills

internal object BloodveldMobVariant : (MobVariants) -> Unit {

	override fun invoke(builtin: MobVariants) {

		val name = "bloodveld"

		// The entity type is resolved with get() here, when invoke runs, not later when the
		// variant is used.
		val entities = listOf(
			EntityLibrary.bloodveld.entityType.get(),
		)

		val builder = MobVariants.Builder()

		builder.level(Skills.CONSTITUTION, 120)

		builder.level(Skills.ATTACK, 75)
		builder.level(Skills.STRENGTH, 45)
		builder.level(Skills.DEFENCE, 30)

		// Bloodveld 100
		with(builder) { "mob.bloodveld100".drop() }

		// Bloodveld
		with(builder) { "mob.bloodveld".drop() }

		// Charms
		with(builder) { "mob.charms".drop(0.25) }

		// Summoning
		with(builder) { "mob.summoning".drop(0.25) }

		// Talisman
		with(builder) { "mob.talisman".drop(0.02) }

		builtin[name] = builder.getVariant(name, entities)
	}
}
