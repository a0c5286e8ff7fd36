/*
 * Routes script sources, lookups and modules to an ordered list of providers, where earlier
 * providers take priority.
 */
package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.json.ScriptDef

class ScriptManager(private val providers: List<ScriptProvider>) {
    /** The first provider that accepts the source keeps it. */
    fun addSource(entry: PluginEntry) {
        providers.firstOrNull { it.accept(entry) }
    }

    /**
     * A null def gives null. Otherwise the first provider that returns a script for the path wins,
     * and absent properties are passed as an empty map.
     */
    fun <T : BaseScript> resolve(script: ScriptDef?, wrapper: (InvocableScript) -> T?): T? {
        script ?: return null
        val properties = script.properties ?: emptyMap()
        return providers.firstNotNullOfOrNull { it.get(script.path, properties, wrapper) }
    }

    /** Defs that resolve to nothing are left out. */
    fun <T : BaseScript> resolve(scripts: Array<ScriptDef>?, wrapper: (InvocableScript) -> T?): List<T>? =
        scripts?.mapNotNull { resolve(it, wrapper) }

    /**
     * Entries whose def resolves to nothing are dropped, and the rest keep their names.
     */
    fun <T : BaseScript> resolve(scripts: Map<String, ScriptDef>?, wrapper: (InvocableScript) -> T?): Map<String, T>? =
        scripts?.mapNotNull { (name, def) -> resolve(def, wrapper)?.let { name to it } }?.toMap()

    fun loadModule(path: String, properties: Map<String, Any?>): Any? =
        providers.firstNotNullOfOrNull { it.getModule(path, properties) }

    /**
     * Forwards to every provider's clear, which does nothing unless a provider overrides it.
     */
    fun clear() {
        providers.forEach(ScriptProvider::clear)
    }
}
