/*
 * Groups items into lists by key, creating each list on first add and accepting mutations only
 * during load.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class KeyValueListDataManager<K, V : PluginObject>(
    name: String,
    defType: KClass<out PluginDef<V>>,
) : DataManager<V>(name, defType) {
    private val items = HashMap<K, MutableList<V>>()

    /**
     * An unknown key yields an empty list rather than null.
     */
    fun getItems(id: K): List<V> {
        return items[id] ?: emptyList()
    }

    fun addItem(id: K, item: V) {
        checkLoading()
        // Adding the same item twice keeps both, and each copy gets onAdded on load.
        items.getOrPut(id) { mutableListOf() }.add(item)
    }

    /**
     * Drops the key's whole list at once, without calling onRemoved on its items.
     */
    fun remove(id: K) {
        checkLoading()
        items.remove(id)
    }

    final override fun clear() {
        items.clear()
    }

    final override fun loadItems() {
        items.values.forEach { it.forEach(PluginObject::onAdded) }
    }

    final override fun unloadItems() {
        items.values.forEach { it.forEach(PluginObject::onRemoved) }
    }
}
