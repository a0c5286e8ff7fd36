/*
 * Wraps a script object so that named members on it can be checked for and called through a
 * JSR-223 Invocable, returning null when the name is absent or the call throws.
 */
package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import javax.script.Invocable
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror

class JSRInvocableScript(
    private val invocable: Invocable,
    private val scriptObject: ScriptObjectMirror
): InvocableScript {
    override fun contains(name: String): Boolean {
        return scriptObject.containsKey(name)
    }

    override fun invoke(name: String, vararg args: Any?): Any? {
        if (scriptObject.containsKey(name)) {
            try {
                return invocable.invokeMethod(scriptObject, name, *args)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    override fun cleanup() {

    }
}
