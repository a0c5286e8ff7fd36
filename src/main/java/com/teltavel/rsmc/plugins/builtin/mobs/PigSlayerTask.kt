/*
 * Stores under the key "pigs" a slayer task from SlayerTask.singleRating. It is given the name
 * "Pigs", 1.0, 0, a stack of the porkchop item, a one-entry entity list and an empty list.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object PigSlayerTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        val porkchop = Items.f_42485_

        builtin["pigs"] = SlayerTask.singleRating(
            "Pigs",
            1.0,
            0,

            porkchop.getStack(),

            listOf(
                EntityType.f_20510_,
            ),
            emptyList()
        )
    }
}
