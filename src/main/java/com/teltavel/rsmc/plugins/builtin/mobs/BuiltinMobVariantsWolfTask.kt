/*
 * Registers a "wolves" slayer task when invoked. It is built by SlayerTask.singleRating from a
 * display name, the numbers 1.0 and 11, a kebbit_hide stack from kit_polar, one entity type and
 * one Combat(20) entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsWolfTask : (SlayerTasks) -> Unit {
	override fun invoke(builtin: SlayerTasks) {
		builtin["wolves"] = SlayerTask.singleRating(
			"Wolves", 1.0,
			11, ItemLibrary.kit_polar.kebbit_hide.stack,
			listOf(EntityType.f_20499_), listOf(Combat(20))
		)
	}
}
