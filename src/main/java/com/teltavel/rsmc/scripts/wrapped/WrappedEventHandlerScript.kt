/*
 * Adapts a dynamic script to EventHandlerScript: each event goes to the script function the caller
 * names, and the result is ignored.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.EventHandlerScript
import net.minecraftforge.eventbus.api.Event

class WrappedEventHandlerScript(private val script: InvocableScript) : EventHandlerScript {
    override fun onEvent(function: String, event: Event) {
        script.invoke(function, event)
    }
}
