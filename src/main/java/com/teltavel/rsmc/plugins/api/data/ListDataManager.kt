/*
 * Keeps items in insertion order with duplicates allowed, and accepts mutations only during load.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class ListDataManager<V : PluginObject>(
    name: String,
    defType: KClass<out PluginDef<V>>,
) : DataManager<V>(name, defType) {
    private val items = mutableListOf<V>()

    /**
     * Returns a copy, so callers can iterate while the manager changes.
     */
    val allItems: List<V> get() = items.toList()

    fun addItem(item: V) {
        checkLoading()
        items.add(item)
    }

    fun remove(item: V) {
        checkLoading()
        // Removes only the first equal occurrence, without calling onRemoved.
        items.remove(item)
    }

    final override fun clear() {
        items.clear()
    }

    final override fun loadItems() {
        items.forEach(PluginObject::onAdded)
    }

    final override fun unloadItems() {
        items.forEach(PluginObject::onRemoved)
    }
}
