/*
 * Registers a block that runs on every load with the manager as its receiver.
 */
package com.teltavel.rsmc.plugins.api.data

infix fun <T : DataManager<*>> T.builtin(block: T.() -> Unit) {
    addBuiltin {
        block(this)
    }
}

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * signature.
 */
@JvmName("builtinOf")
fun <T : DataManager<*>> builtin(manager: T, block: T.() -> Unit) = manager.builtin(block)
