/*
 * Sends Forge events to event handler scripts. Def resolves script definitions through the
 * PluginManager, turns configured class names into event classes, and stores the handler in
 * ScriptEventHandlers under its name. onEvent finds the function name for the event's exact class
 * and calls it on every script in list order.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.EventHandlerScript
import com.teltavel.rsmc.scripts.wrapped.WrappedEventHandlerScript
import net.minecraftforge.eventbus.api.Event

class ScriptEventHandler(val events: Map<Class<out Event>, String>, val scripts: List<EventHandlerScript>) : PluginObject {
	fun onEvent(event: Event) {
		// The lookup uses the exact runtime class, so a subclass of a configured event finds no
		// function.
		val function = events[event.javaClass] ?: return
		scripts.forEach {
			it.onEvent(function, event)
		}
	}

	class Def(val events: Map<String, String>, val scripts: Array<ScriptDef>?) : PluginDef<ScriptEventHandler> {
		override fun process(name: String, manager: PluginManager) {
			// If resolve gives null, no handler is stored for this name.
			val scripts = manager.resolve(scripts) { WrappedEventHandlerScript(it) } ?: return
			// Event classes that cannot be loaded are reported and skipped
			val classes = events.mapNotNull {
				try {
					@Suppress("UNCHECKED_CAST")
					(Class.forName(it.key) as Class<out Event>) to it.value
				} catch (e: Throwable) {
					e.printStackTrace()
					null
				}
			}.toMap()

			ScriptEventHandlers.set(name, ScriptEventHandler(classes, scripts))
		}
	}
}
