/*
 * Adapts a dynamic script to DropScript by calling its functions by name with the drop context.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.DropScript

/** A script without isValid accepts every drop. */
class WrappedDropScript(private val script: InvocableScript) : DropScript {
    /**
     * A Boolean result is used as is; any other result is false when the script defines isValid
     * and true when it does not. For example, a returned number counts as false.
     */
    override fun isValid(context: DropTableContext) = script.invoke("isValid", context) as? Boolean ?: !script.contains("isValid")
    override fun onUse(context: DropTableContext) {
        script.invoke("onUse", context)
    }
}
