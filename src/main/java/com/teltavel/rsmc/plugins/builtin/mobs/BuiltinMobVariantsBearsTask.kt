/*
 * Registers the "bears" slayer task through SlayerTask.singleRating, with the display name
 * "Bears", a kebbit hide item stack and a single Combat script.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType

internal object BuiltinMobVariantsBearsTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        // The entity list reuses the two types registered as the polarBear and panda variants, so
        // this one task covers both mobs.
        builtin["bears"] = SlayerTask.singleRating(
            "Bears",
            1.0,
            12,
            getStack(ItemLibrary.kit_polar.kebbit_hide),
            listOf(EntityType.f_20514_, EntityType.f_20507_),
            listOf(Combat(13))
        )
    }
}
