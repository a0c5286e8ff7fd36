package com.teltavel.rsmc.plugins.api

/**
 * A file of a plugin archive: type is the extension, name the path without it.
 */
class PluginEntry(val fileName: String, val content: String) {
    val type: String get() = fileName.substringAfterLast('.', "")
    val name: String get() = fileName.substringBeforeLast('.')
}
