/*
 * Turns a parsed drop definition into runtime drop objects. getWeightedDrop wraps the Drop from
 * getDropTableDrop with weight and tail, each defaulting to 1.0. getDropTableDrop pairs a provider
 * with scripts resolved through the PluginManager. The provider comes from the first usable source
 * in the order table, script, items, item, and NothingDropProvider is used when none of them is
 * set.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.ItemDropProvider
import com.teltavel.rsmc.droptable.provider.ItemsDropProvider
import com.teltavel.rsmc.droptable.provider.NothingDropProvider
import com.teltavel.rsmc.droptable.provider.ScriptDropProvider
import com.teltavel.rsmc.droptable.provider.TableDropProvider
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.DropProviderScript
import com.teltavel.rsmc.scripts.wrapped.WrappedDropProviderScript
import com.teltavel.rsmc.scripts.wrapped.WrappedDropScript
import com.teltavel.rsmc.util.WeightedObject

class DropDef(
    val weight: Float?,
    val tail: Float?,
    val table: String?,
    val script: ScriptDef?,
    val items: Array<DropDef>?,
    val item: ItemDropProvider.Def?,
    val scripts: Array<ScriptDef>?
) {


    /**
     * Returns null only when no provider could be built.
     */
    fun getWeightedDrop(manager: PluginManager): WeightedObject<Drop>? {
        val drop = getDropTableDrop(manager) ?: return null
        return WeightedObject(drop, weight ?: 1.0f, tail ?: 1.0f)
    }

    fun getDropTableDrop(manager: PluginManager): Drop? {
        val provider = getDropProvider(manager) ?: return null
        // A null result from resolve becomes an empty script list, so a Drop is still built.
        val scripts = manager.resolve(scripts) { WrappedDropScript(it) } ?: emptyList()
        return Drop(provider, scripts)
    }

    private fun getDropProvider(manager: PluginManager): DropProvider? {
        // Only counts the configured sources. Scripts are not included, so a definition with only
        // scripts gets NothingDropProvider.
        val list = listOfNotNull<Any>(
            table,
            script,
            items,
            item
        )

        // No drop source configured at all
        if (list.isEmpty()) {
            return NothingDropProvider
        }

        // If a source is set but yields null (for example, a script that fails to resolve), the
        // later sources are tried. The result is null if all of them fail.
        return  getTableDrop()
            ?: getScriptDrop(manager)
            ?: getItemsDrop(manager)
            ?: getItemDrop()
    }

    private fun getTableDrop(): TableDropProvider?
    {
        return table?.let { TableDropProvider(it) }
    }
    private fun getScriptDrop(manager: PluginManager): ScriptDropProvider?
    {
        return manager.resolve<DropProviderScript>(script) {
            WrappedDropProviderScript(it)
        }?.let { ScriptDropProvider(it)}
    }
    private fun getItemsDrop(manager: PluginManager): ItemsDropProvider?
    {
        // Only the providers of nested definitions are used; their weight, tail and scripts are
        // ignored. An empty array still gives an ItemsDropProvider.
        return items?.mapNotNull {
            it.getDropProvider(manager)
        }?.let { ItemsDropProvider(it) }
    }
    private fun getItemDrop(): ItemDropProvider?
    {
        return item?.getItemDrop()
    }
}
