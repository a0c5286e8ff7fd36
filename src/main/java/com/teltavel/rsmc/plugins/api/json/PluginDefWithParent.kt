package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager

class PluginDefWithParent(private val parent: String?, private val def: PluginDef<out PluginObject>) {
    /**
     * The parent is looked up in the manager that holds this def's items.
     */
    fun process(name: String, manager: PluginManager, dataManager: DataManager<out PluginObject>) {
        @Suppress("UNCHECKED_CAST")
        (def as PluginDef<PluginObject>).process(name, parent?.let(dataManager::getItem), manager)
    }
}
