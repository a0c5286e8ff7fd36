/*
 * Applies one plugin file's parsed definitions to the data manager with the same name, processing
 * each non-null definition and removing the item for each null entry.
 */
package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager

class PluginFileDef(private val managedMaps: Map<String, Map<String, PluginDefWithParent?>>) {
    fun load(manager: PluginManager, dataManager: DataManager<out PluginObject>) {
        // A manager with no section in the file is left unchanged.
        val defs = managedMaps[dataManager.name] ?: return
        defs.forEach { (name, def) ->
            if(def != null) {
                def.process(name, manager, dataManager)
            } else {
                dataManager.removeItem(name)
            }
        }
    }
}
