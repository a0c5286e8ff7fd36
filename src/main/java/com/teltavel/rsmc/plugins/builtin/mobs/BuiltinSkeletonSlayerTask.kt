/*
 * Registers the "skeletons" slayer task, which requires level 21, uses ItemLibrary.common_bones as
 * its icon and carries one Combat(15) script.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType

internal object BuiltinSkeletonSlayerTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        builtin.set("skeletons", SlayerTask.singleRating(
            name = "Skeletons",
            multiplier = 1.0,
            level = 21,
            icon = ItemLibrary.common_bones,
            entityTypes = listOf(
                EntityType.f_20524_,
                EntityType.f_20481_,
                EntityType.f_20497_,
                EntityType.f_20525_
            ),
            scripts = listOf(
                Combat(15)
            )
        ))
    }
}
