/*
 * Registers a "sheep" slayer task on the SlayerTasks registry it is invoked with, built by
 * SlayerTask.singleRating with a display name, a 1.0 multiplier, required level 0, an item icon,
 * one entity type and no scripts.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object BuiltinSheepSlayerTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        builtin.set("sheep", SlayerTask.singleRating(
            name = "Sheep",
            multiplier = 1.0,
            level = 0,
            icon = Items.f_41870_.getStack(),
            entityTypes = listOf(EntityType.f_20520_),
            scripts = listOf()
        ))
    }
}
