/*
 * Loads a set of plugins into the shared scope, the script manager and each data manager, and
 * exposes script resolution plus a Gson instance whose two deserializers share the logger and data
 * managers. load clears everything first. It then makes three passes over all plugins in a fixed
 * order: shared properties, script sources, then content definitions. Definitions are built once
 * and handed to every data manager inside that manager's load window. That window is the only time
 * the managers accept add and set calls.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.json.PluginContainer
import com.teltavel.rsmc.plugins.api.json.PluginContainerDeserializer
import com.teltavel.rsmc.plugins.api.json.PluginFileDef
import com.teltavel.rsmc.plugins.api.json.PluginFileDefDeserializer
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.ScriptManager
import com.teltavel.rsmc.plugins.api.script.ScriptProvider
import org.apache.logging.log4j.Logger

class PluginManager(
    val options: PluginFileOptions,
    val sharedScope: SharedObjectScope,
    val logger: Logger,
    private val dataManagers: List<DataManager<*>>,
    providers: (PluginManager) -> List<ScriptProvider>,
) {
    /**
     * The provider factory is called once, here, with this manager as its argument.
     */
    private val scriptManager = ScriptManager(providers(this))
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            PluginContainer::class.java,
            PluginContainerDeserializer(
                logger, dataManagers
            )
        )
        .registerTypeAdapter(
            PluginFileDef::class.java,
            PluginFileDefDeserializer(
                logger, dataManagers
            )
        )
        .create()


    fun load(plugins: Collection<Plugin>) {
        // Calling load again starts from empty state rather than merging with the previously
        // loaded plugins.
        clear()
        plugins.forEach { println("loading plugin ${it.name}") }
        plugins.forEach(::loadSharedProperties)
        plugins.forEach(::loadScriptSources)
        loadPluginContent(plugins)
    }

    private fun loadSharedProperties(plugin: Plugin) {
        plugin.containers.forEach { container ->
            container.loadSharedProperties(sharedScope.properties)
        }
    }

    private fun loadScriptSources(plugin: Plugin) {
        plugin.scripts.forEach { script ->
            scriptManager.addSource(script)
        }
    }

    private fun loadPluginContent(plugins: Collection<Plugin>) {
        // Definitions are gathered once, and each one is then offered every data manager, so 3
        // definitions and 2 managers give 6 load calls.
        val definitions = plugins.flatMap { it.containers }.flatMap { it.loadDefinitions(this) }
        dataManagers.forEach { manager ->
            manager.load {
                definitions.forEach {
                    it.load(this, manager)
                }
            }
        }
    }

    /**
     * The resolve overloads and loadModule only pass through to the script manager, and wrapper
     * turns each InvocableScript into the caller's script type.
     */
    fun <T : BaseScript> resolve(scripts: Array<ScriptDef>?, wrapper: (InvocableScript) -> T): List<T>? {
        return scriptManager.resolve(scripts, wrapper)
    }

    fun <T : BaseScript> resolve(scripts: Map<String, ScriptDef>?, wrapper: (InvocableScript) -> T): Map<String, T>? {
        return scriptManager.resolve(scripts, wrapper)
    }

    fun <T : BaseScript> resolve(script: ScriptDef?, wrapper: (InvocableScript) -> T): T? {
        return scriptManager.resolve(script, wrapper)
    }

    fun loadModule(path: String, properties: Map<String, Any?>): Any? {
        return scriptManager.loadModule(path, properties)
    }

    private fun clear() {
        sharedScope.properties.clear()
        scriptManager.clear()
        // Every manager unloads its items, calling onRemoved, before any manager's storage is
        // cleared.
        dataManagers.forEach(DataManager<*>::unloadItems)
        dataManagers.forEach(DataManager<*>::clear)
    }
}
