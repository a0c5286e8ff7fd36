/*
 * Gson target for a plugin's info file: its name and dependency names.
 */
package com.teltavel.rsmc.plugins.api

class PluginInfo(val name: String, val dependencies: Array<String>)
