/*
 * Registers a "zombies" slayer task when invoked, built by SlayerTask.singleRating in the same way
 * as the wolves task. It uses the number 13, a stack of Items.f_42583_, six entity types and one
 * Combat entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object BuiltinMobVariantsZombieTask : (SlayerTasks) -> Unit {
	override fun invoke(builtin: SlayerTasks) {
		// All six entity types share this single task entry, and the Combat entry takes 10 here
		// where the wolves task passes 20.
		builtin["zombies"] = SlayerTask.singleRating(
			"Zombies", 1.0,
			13, Items.f_42583_.stack,
			listOf(
				EntityType.f_20501_,
				EntityType.f_20562_,
				EntityType.f_20458_,
				EntityType.f_20530_,
				EntityType.f_20502_,
				EntityType.f_20531_,
			), listOf(Combat(10))
		)
	}
}
