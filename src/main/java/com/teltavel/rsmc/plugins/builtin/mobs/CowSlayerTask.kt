package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

/**
 * Adds a "cows" slayer task via SlayerTask.singleRating; its entity list holds both types
 * CowMobVariant registers, covering the cow and mooshroom entities alike.
 */
internal object CowSlayerTask : (SlayerTasks) -> Unit {

	override fun invoke(builtin: SlayerTasks) {

		builtin["cows"] = SlayerTask.singleRating(
			"Cows", 1.0, 0, Items.f_42454_.stack,
			listOf(EntityType.f_20557_, EntityType.f_20504_), emptyList()
		)
	}
}
