/*
 * Adapts a DropProviderScript to the DropProvider interface, passing the drop context straight to
 * the script's getDrops and returning its items unchanged.
 */
package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.world.item.ItemStack

/**
 * Drops items defined in a script
 */
class ScriptDropProvider(private val script: DropProviderScript) : DropProvider {
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return script.getDrops(context)
    }
}
