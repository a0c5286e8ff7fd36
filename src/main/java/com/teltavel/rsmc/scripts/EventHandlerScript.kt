/*
 * Handles a game event through the script function whose name the caller gives.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraftforge.eventbus.api.Event

interface EventHandlerScript : BaseScript {
    fun onEvent(function: String, event: Event)
}
