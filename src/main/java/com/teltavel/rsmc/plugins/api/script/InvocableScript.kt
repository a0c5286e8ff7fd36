/*
 * A loaded script whose named functions can be checked, called and released.
 */
package com.teltavel.rsmc.plugins.api.script

interface InvocableScript {
    fun contains(name: String): Boolean
    fun invoke(name: String, vararg args: Any?): Any?
    fun cleanup()
}
