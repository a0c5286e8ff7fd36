/*
 * A data manager with no storage. Its clear, item load, unload and remove hooks are final no-ops,
 * so subclasses work only through the load window, postLoad and getItem.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class EmptyDataManager<V : PluginObject>(name: String, defType: KClass<out PluginDef<V>>) : DataManager<V>(name, defType) {
    final override fun clear() {

    }

    final override fun loadItems() {

    }

    final override fun unloadItems() {

    }

    final override fun removeItem(name: String) {
    }
}
