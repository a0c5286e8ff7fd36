/*
 * Registers a slayer task, not a mob variant, under "fish" via SlayerTask.singleRating, passing a
 * display name, two numbers, an icon stack, eight entity types and an empty list.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal fun BuiltinMobVariantsFishTask(builtin: SlayerTasks) {
    // The icon stack is created once, when this function runs.
    builtin.set(
        "fish",
        SlayerTask.singleRating(
            "Fish",
            1.0,
            0,
            Items.f_42527_.getStack(),
            listOf(
                EntityType.f_20556_,
                EntityType.f_20519_,
                EntityType.f_20480_,
                EntityType.f_147034_,
                EntityType.f_20516_,
                EntityType.f_20489_,
                EntityType.f_20455_,
                EntityType.f_20563_,
            ),
            emptyList(),
        ),
    )
}
