package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * Adds a builtin block to the manager object of type T.
 */
inline fun <reified T : DataManager<*>> builtin(noinline block: T.() -> Unit) = T::class.objectInstance!!.builtin(block)
