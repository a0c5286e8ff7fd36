/*
 * Definitions override either overload. By default the parent is dropped and processing does
 * nothing.
 */
package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject

interface PluginDef<V : PluginObject> {
    fun process(name: String, parent: V?, manager: PluginManager) = process(name, manager)

    fun process(name: String, manager: PluginManager) {}
}
