package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

/**
 * Adds a "chickens" slayer task via SlayerTask.singleRating, targeting the same entity type
 * ChickenMobVariant uses, with an item stack and an empty final list.
 */
internal object ChickenSlayerTask : (SlayerTasks) -> Unit {

	override fun invoke(builtin: SlayerTasks) {

		builtin["chickens"] = SlayerTask.singleRating(
			"Chickens", 1.0, 0, Items.f_42402_.stack,
			listOf(EntityType.f_20555_), emptyList()
		)
	}
}
