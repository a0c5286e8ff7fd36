/*
 * Stores one item per key, accepting mutations only during load and reads at any time.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class KeyValueDataManager<K, V : PluginObject>(
    name: String,
    defType: KClass<out PluginDef<V>>,
) : DataManager<V>(name, defType) {
    private val items = mutableMapOf<K, V>()

    /**
     * These expose the live map and its views, not copies.
     */
    val keys: Collection<K> get() = items.keys
    val allItems: Collection<V> get() = items.values
    val entries: Map<K, V> get() = items

    operator fun get(id: K) = items[id]
    /**
     * Setting an existing key replaces its item without calling onRemoved on the old one.
     */
    operator fun set(id: K, item: V) {
        checkLoading()
        items[id] = item
    }

    fun remove(id: K) {
        checkLoading()
        items.remove(id)
    }

    /**
     * Hook for subclass state, called by clear after the map is emptied.
     */
    open fun clearExtra(){

    }

    final override fun clear() {
        items.clear()
        clearExtra()
    }

    final override fun loadItems() {
        items.values.forEach(PluginObject::onAdded)
    }

    final override fun unloadItems() {
        items.values.forEach(PluginObject::onRemoved)
    }


}
