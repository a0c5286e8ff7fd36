/*
 * Stores script event handlers by name and, after loading, indexes them by event class. passEvent
 * then forwards each posted event only to the handlers that declared its exact class.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object ScriptEventHandlers : KeyValueDataManager<String, ScriptEventHandler>("eventHandlers", ScriptEventHandler.Def::class) {

	override fun getItem(name: String): ScriptEventHandler? {
		return get(name)
	}

	override fun removeItem(name: String) {
		remove(name)
	}

	// Handlers indexed by the exact event class they listen for
	private val capturedClasses = hashMapOf<Class<out Event>, MutableCollection<ScriptEventHandler>>()

	override fun postLoad() {
		// postLoad only adds to the index and relies on clearExtra to empty it, so running it
		// twice without clearExtra keeps the earlier entries; the sets stop one handler being
		// added twice for a class.
		for (handler in allItems) {
			for (eventClass in handler.events.keys) {
				capturedClasses.getOrPut(eventClass) { hashSetOf() }.add(handler)
			}
		}
	}

	override fun clearExtra() {
		capturedClasses.clear()
	}

	@SubscribeEvent
	fun passEvent(event: Event) {
		(capturedClasses[event.javaClass] ?: return).forEach {
			it.onEvent(event)
		}
	}
}
