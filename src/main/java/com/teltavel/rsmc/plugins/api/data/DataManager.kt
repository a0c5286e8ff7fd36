/*
 * Base for stores that plugin definitions fill. load rebuilds the store in a fixed sequence and
 * opens a window in which checkLoading lets mutations through.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

abstract class DataManager<V : PluginObject>(val name: String, val defType: KClass<out PluginDef<V>>) {
    private val builtins = mutableListOf<() -> Unit>()
    private var loading = false

    fun addBuiltin(block: () -> Unit) {
        builtins += block
    }

    fun checkLoading() {
        if (!loading) {
            throw IllegalStateException("$this is not loading")
        }
    }

    /**
     * Old items get onRemoved and storage is emptied. Builtins then run in registration order,
     * followed by the caller's block and postLoad, all while loading is true. Finally every new
     * item gets onAdded.
     */
    fun load(block: () -> Unit) {
        unloadItems()
        clear()

        loading = true

        builtins.forEach { it.invoke() }
        block()
        postLoad()

        loading = false
        loadItems()
    }

    open fun postLoad() {
        //called after all other data has been loaded
    }
    open fun removeItem(name: String) {

    }

    open fun getItem(name: String): V? {
        return null
    }

    abstract fun clear()
    abstract fun loadItems()
    abstract fun unloadItems()

    object Default
}
