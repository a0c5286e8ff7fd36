/*
 * Gson deserializer that turns one config file into a PluginContainer.
 */
package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.data.DataManager
import org.apache.logging.log4j.Logger
import java.lang.reflect.Type

/**
 * Reads a config file: the "sharedProperties" object, and the manager sections as a [PluginFileDef].
 */
class PluginContainerDeserializer(
    private val logger: Logger,
    private val dataManagers: List<DataManager<*>>
) : JsonDeserializer<PluginContainer> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PluginContainer {
        val shared = json.asJsonObject["sharedProperties"]
        // A missing or non-object sharedProperties field gives no shared properties instead of
        // failing.
        val properties: Map<String, Any?> = if (shared != null && shared.isJsonObject) context.deserialize(shared, Map::class.java) else emptyMap()
        // The whole file goes to getManagedItems, which picks out each data manager's section, and
        // its result is the container's only definition.
        return PluginContainer(properties, listOf(PluginFileDefDeserializer.getManagedItems(logger, dataManagers, json, context)))
    }
}
