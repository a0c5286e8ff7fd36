/*
 * Registers the "spiders" slayer task via SlayerTask.singleRating with required level 2,
 * multiplier 1.0, an item icon, no scripts, and the same single entity type as the spider mob
 * variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object BuiltinSpiderSlayerTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        builtin.set("spiders", SlayerTask.singleRating(
            name = "Spiders",
            multiplier = 1.0,
            level = 2,
            icon = Items.f_42401_.getStack(),
            entityTypes = listOf(EntityType.f_20479_),
            scripts = listOf()
        ))
    }
}
