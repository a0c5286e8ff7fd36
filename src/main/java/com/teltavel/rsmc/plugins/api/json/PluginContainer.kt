package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager

/**
 * One config file: the properties it shares with all scripts and its definitions.
 */
class PluginContainer(private val sharedProperties: Map<String, Any?>, private val definitions: List<PluginFileDef>) {
    fun loadSharedProperties(properties: MutableMap<String, Any?>) {
        properties.putAll(sharedProperties)
    }

    fun loadDefinitions(manager: PluginManager): List<PluginFileDef> = definitions
}
