/*
 * Turns a plugin file's JSON into a PluginFileDef. deserialize hands off to getManagedItems, which
 * looks up one top-level section per data manager and maps each of its entries through
 * tryDeserialize. tryDeserialize parses an entry with the manager's def type and pairs it with the
 * entry's optional "parent" string. Parse failures are logged and stored as null.
 */
package com.teltavel.rsmc.plugins.api.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import org.apache.logging.log4j.Logger
import java.lang.reflect.Type

/**
 * Deserializes a plugin file into a [PluginFileDef]. The name of each
 * [DataManager] selects a top-level object of the file, whose entries are
 * parsed with that manager's def type. Entries that yield no definition are
 * kept as null, so that [PluginFileDef.load] removes the matching
 * [PluginObject]s.
 */
class PluginFileDefDeserializer(
    private val logger: Logger,
    private val dataManagers: List<DataManager<*>>
) : JsonDeserializer<PluginFileDef> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PluginFileDef {
        return getManagedItems(logger, dataManagers, json, context)
    }

    companion object {
        fun getManagedItems(
            logger: Logger,
            dataManagers: List<DataManager<*>>,
            json: JsonElement,
            context: JsonDeserializationContext
        ): PluginFileDef {
            // The root must be a JSON object; Gson's asJsonObject throws IllegalStateException
            // otherwise, and nothing here catches it.
            val obj = json.asJsonObject
            val managedMaps = HashMap<String, Map<String, PluginDefWithParent?>>()
            for (manager in dataManagers) {
                val name = manager.name
                // An absent or JSON-null section leaves the manager out of the map, so
                // PluginFileDef.load returns early for that manager.
                val element = obj[name] ?: continue
                if(element.isJsonNull) continue

                val typeClass = manager.defType.java
                // A section that is an array or primitive is skipped without logging.
                if(element.isJsonObject) {
                    managedMaps[name] = deserializeMap(context, logger, element.asJsonObject, typeClass)
                }
            }
            return PluginFileDef(managedMaps)
        }

        private fun deserializeMap(
            context: JsonDeserializationContext,
            logger: Logger,
            jsonObject: JsonObject,
            typeClass: Class<out PluginDef<out PluginObject>>
        ): Map<String, PluginDefWithParent?> {
            // Every entry keeps its key even when its value becomes null, so {"a": {...}, "b":
            // null} yields a -> definition and b -> null.
            return jsonObject.entrySet().associate {
                it.key to tryDeserialize(context, logger, it.value, typeClass)
            }
        }

        private fun tryDeserialize(
            context: JsonDeserializationContext,
            logger: Logger,
            element: JsonElement,
            typeClass: Class<out PluginDef<out PluginObject>>
        ): PluginDefWithParent? {
            return try {
                // A null result from Gson, as for a JSON null entry, returns null from the whole
                // function, which marks the entry for removal.
                val def = context.deserialize<PluginDef<out PluginObject>>(element, typeClass)
                    ?: return null

                val parent = if(element.isJsonObject) {
                    // A missing "parent" key gives a null parent.
                    element.asJsonObject["parent"]?.asString
                } else null

                PluginDefWithParent(parent, def)
            } catch (ex: JsonSyntaxException) {
                // Only these two exception types are caught. The failed entry becomes null, so
                // load removes the existing item of that name rather than keeping it.
                logger.error("unable to parse json: $element")
                null
            } catch (ex: NumberFormatException) {
                logger.error("unable to parse json: $element")
                null
            }
        }
    }

}
