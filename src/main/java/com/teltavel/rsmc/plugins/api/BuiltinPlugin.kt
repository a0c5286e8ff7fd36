/*
 * Marks a plugin that is built in and prepared by calling setup.
 */
package com.teltavel.rsmc.plugins.api

interface BuiltinPlugin {
    fun setup()
}
