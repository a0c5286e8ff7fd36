/*
 * A drop script that decides whether a drop is valid in a context and acts when the drop is used.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BaseScript

interface DropScript : BaseScript {
    fun isValid(context: DropTableContext): Boolean
    fun onUse(context: DropTableContext)
}
