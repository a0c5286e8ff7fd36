/*
 * Stores under the key "rabbits" a SlayerTask.singleRating task with the same 1.0 and 0 arguments
 * as PigSlayerTask. It differs in its name "Rabbits", a stack of the rabbitHide item and its own
 * single entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object RabbitSlayerTask : (SlayerTasks) -> Unit {
    override fun invoke(builtin: SlayerTasks) {
        val rabbitHide = Items.f_42649_

        builtin["rabbits"] = SlayerTask.singleRating(
            "Rabbits",
            1.0,
            0,

            rabbitHide.getStack(),

            listOf(
                EntityType.f_20517_,
            ),
            emptyList()
        )
    }
}
