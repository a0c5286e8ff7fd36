/*
 * Runs a list of scripts that add sub-item stacks for one item, and builds such providers from
 * plugin definitions into the SubItemProviders registry.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.scripts.SubItemProviderScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSubItemProviderScript
import net.minecraft.core.NonNullList
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

class SubItemProvider(
    val item: Item,
    val scripts: List<SubItemProviderScript>
) : PluginObject {
    fun addSubItems(list: NonNullList<ItemStack>) {
        // Scripts append to the same list, one after another in list order.
        scripts.forEach { script -> script.addSubItems(item, list) }
    }

    class Def(
        val item: String,
        val scripts: Array<ScriptDef>?
    ) : PluginDef<SubItemProvider> {
        override fun process(name: String, manager: PluginManager) {
            // If the item id is not in the registry, nothing is registered under this name.
            val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(this.item)) ?: return
            // A null resolve result still registers the provider, just with no scripts.
            val scripts = manager.resolve(this.scripts, ::WrappedSubItemProviderScript) ?: emptyList()
            SubItemProviders[name] = SubItemProvider(item, scripts)
        }
    }
}
