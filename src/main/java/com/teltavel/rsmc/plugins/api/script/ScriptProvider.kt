package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginEntry

interface ScriptProvider {
    /** Takes the source if this provider handles its type. */
    fun accept(source: PluginEntry): Boolean
    fun getModule(path: String, properties: Map<String, Any?>): Any?
    fun <T : BaseScript> get(path: String, properties: Map<String, Any?>, wrapper: (InvocableScript) -> T?): T?
    fun clear() {}
}
