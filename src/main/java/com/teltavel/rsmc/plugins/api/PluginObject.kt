/*
 * Item hooks that data managers call on load and unload, doing nothing by default.
 */
package com.teltavel.rsmc.plugins.api

interface PluginObject {
    fun onAdded(){}
    fun onRemoved(){}
}
