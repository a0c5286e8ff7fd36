/*
 * Adapts a dynamic script to SubItemProviderScript: addSubItems gets the item and the caller's own
 * list, so it adds entries by changing that list, and its result is ignored.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.SubItemProviderScript
import net.minecraft.core.NonNullList
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class WrappedSubItemProviderScript(private val script: InvocableScript) : SubItemProviderScript {
    override fun addSubItems(item: Item, list: NonNullList<ItemStack>) {
        script.invoke("addSubItems", item, list)
    }
}
