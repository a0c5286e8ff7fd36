package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.api.data.DataManager

/**
 * Entries with extension [name] are read as config files; take gives their contents.
 */
class ConfigType(val name: String, private val target: DataManager.Default) {
    fun take(entries: Collection<PluginEntry>): List<String> = entries.filter { it.type == name }.map { it.content }
}
