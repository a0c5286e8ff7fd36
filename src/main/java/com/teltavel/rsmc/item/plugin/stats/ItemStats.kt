package com.teltavel.rsmc.item.plugin.stats

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef

/** Equipment stats and requirements of items given by plugins. */
class ItemStat : PluginObject {
    class Def : PluginDef<ItemStat> {
        override fun process(name: String, parent: ItemStat?, manager: PluginManager): Unit = throw NotImplementedError()
    }
}

object ItemStats : KeyValueDataManager<String, ItemStat>("itemStats", ItemStat.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)
}
