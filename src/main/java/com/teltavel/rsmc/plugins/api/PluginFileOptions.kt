/*
 * Names the plugin info file and the config types that entries are matched against.
 */
package com.teltavel.rsmc.plugins.api

class PluginFileOptions(val infoFileName: String, val configTypes: List<ConfigType>)
