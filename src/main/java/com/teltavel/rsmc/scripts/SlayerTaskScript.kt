/*
 * A slayer task script that tests whether an entity counts for the task and gives an optional
 * description.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper
import net.minecraft.network.chat.Component

interface SlayerTaskScript : BaseScript {
    fun isValid(entity: EntityWrapper): Boolean
    val description: Component?
}
