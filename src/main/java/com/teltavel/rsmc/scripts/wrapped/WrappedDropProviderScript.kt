/*
 * Adapts a dynamic script to DropProviderScript: it calls getDrops and keeps only the ItemStack
 * entries of a collection or script array; any other result gives no drops.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.world.item.ItemStack

class WrappedDropProviderScript(private val script: InvocableScript) : DropProviderScript {
    override fun getDrops(context: DropTableContext) = script.invoke("getDrops", context).asScriptList().filterIsInstance<ItemStack>()
}
