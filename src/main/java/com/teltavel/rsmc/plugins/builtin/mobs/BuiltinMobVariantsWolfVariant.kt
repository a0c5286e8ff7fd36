/*
 * Registers the "wolf" mob variant when invoked. It sets constitution, attack, strength and
 * defence to level 10, adds one drop table and no equipment bonuses, and stores the variant under
 * its name.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsWolfVariant : (MobVariants) -> Unit {
	override fun invoke(builtin: MobVariants) {
		val name = "wolf"
		val entities = listOf(EntityType.f_20499_)
		builtin[name] = MobVariants.Builder().apply {
			level(Skills.CONSTITUTION, 10)
			level(Skills.ATTACK, 10)
			level(Skills.STRENGTH, 10)
			level(Skills.DEFENCE, 10)


			drop("mob.wolf100")
		}.getVariant(name, entities)
	}
}
