package com.teltavel.rsmc.plugins.api.script.builtin

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.ScriptProvider
import kotlin.reflect.KClass

/**
 * a script provider that builds registered [BaseScript] classes directly,
 * passing the given properties to constructor parameters of the same name.
 * It accepts no plugin entries.
 */
class BuiltinObjectProvider(
    private val scriptClasses: Map<String, KClass<out BaseScript>>
) : ScriptProvider {
    /**
     * Never claims plugin entries, so these scripts are reached only through a path lookup.
     */
    override fun accept(source: PluginEntry): Boolean = false

    override fun getModule(path: String, properties: Map<String, Any?>): Any? {
        return getInternal(path, properties)
    }

    override fun <T : BaseScript> get(path: String, properties: Map<String, Any?>, wrapper: (InvocableScript) -> T?): T? {
        return getInternal(path, properties)
    }

    // tries each constructor in turn and returns the first instance that could be created
    private fun <T> getInternal(path: String, properties: Map<String, *>): T? {
        val kc = scriptClasses[path] ?: return null
        for (ctor in kc.constructors) {
            // Every parameter gets an argument, with absent properties passed as null, so default
            // values are never used.
            val args = ctor.parameters.associateWith { properties[it.name] }
            // Any constructor failure is swallowed and the next constructor is tried.
            val o = runCatching { ctor.callBy(args) }.getOrNull()

            if(o != null) {
                // T is erased, so a type mismatch surfaces only at the caller.
                @Suppress("UNCHECKED_CAST")
                return o as T
            }
        }
        return null
    }
}
