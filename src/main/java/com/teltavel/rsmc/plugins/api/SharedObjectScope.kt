package com.teltavel.rsmc.plugins.api

/**
 * Properties shared by all scripts of a load, cleared before each load.
 */
class SharedObjectScope(val console: ScriptConsole) {
    val properties: MutableMap<String, Any?> = HashMap()
}
