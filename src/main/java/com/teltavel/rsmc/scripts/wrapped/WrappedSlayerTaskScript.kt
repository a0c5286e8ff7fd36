/*
 * Adapts a dynamic script to SlayerTaskScript by calling its functions by name.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.SlayerTaskScript
import net.minecraft.network.chat.Component

/** A script without isValid accepts every entity. */
class WrappedSlayerTaskScript(private val script: InvocableScript) : SlayerTaskScript {
    /**
     * A returned Boolean decides; any other result is true only when the script has no isValid.
     */
    override fun isValid(entity: EntityWrapper) = script.invoke("isValid", entity) as? Boolean ?: !script.contains("isValid")
    /**
     * The script is called again on every read; a String becomes literal text, and a non-text
     * result becomes null.
     */
    override val description: Component? get() = script.invoke("getDescription").toComponent()
}
