/*
 * An item set is a named group of item stacks with two RGB colors. Def.process builds the stacks,
 * takes items and colors from the parent when they are absent, and registers the set in ItemSets.
 */
package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef

import net.minecraft.world.item.ItemStack

class ItemSet(
    val name: String,
    val displayName: String?,
    val baseColor: Int,
    val trimColor: Int,
    val items: Array<ItemStack>
): PluginObject {

    class Def(
        val displayName: String?,
        val baseColor: String?,
        val trimColor: String?,
        val items: Array<ItemStackDef>?
    ): PluginDef<ItemSet> {
        override fun process(name: String, parent: ItemSet?, manager: PluginManager) {
            // Stacks where m_41619_() is true are dropped. If items are given but all are dropped,
            // the parent's items are not used.
            val actualItems = items?.map { it.itemStack }
                ?.filter { !it.m_41619_() }
                ?.toTypedArray() ?: (parent?.items ?: arrayOf())
            // Nothing is registered, so any existing entry under this name is left as it is.
            if(actualItems.isEmpty())
                return
            val bColor = this.baseColor?.getRgb() ?: parent?.baseColor ?: 0
            val tColor = trimColor?.getRgb() ?: parent?.trimColor ?: 0
            // Unlike the colors, displayName is never taken from the parent.
            ItemSets[name] = ItemSet(name, this.displayName, bColor, tColor, actualItems)
        }

    }
}
