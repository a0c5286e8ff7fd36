/*
 * Builds named stacks from plugin definitions and stores them in ItemVariants, writing each name
 * into the stack's "variant" tag entry.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/** A named stack; its tag "variant" holds the name. */
class ItemVariant(val item: ItemStack) : PluginObject {
    class Def(val item: ItemStackDef?) : PluginDef<ItemVariant> {
        override fun process(name: String, parent: ItemVariant?, manager: PluginManager) {
            // An absent or empty defined stack falls back to the parent's stack; with neither,
            // nothing is stored.
            val stack = item?.itemStack?.takeIf { !it.m_41619_() } ?: parent?.item?.m_41777_() ?: return
            stack.m_41784_().m_128359_("variant", name)
            ItemVariants[name] = ItemVariant(stack)
        }
    }
}

/**
 * Registered under "itemVariants" and parses ItemVariant.Def entries.
 */
object ItemVariants : KeyValueDataManager<String, ItemVariant>("itemVariants", ItemVariant.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)
}
