/*
 * Holds sub-item providers by definition name and indexes them by item.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.item.Item

object SubItemProviders : KeyValueDataManager<String, SubItemProvider>("subItems", SubItemProvider.Def::class) {
    override fun getItem(name: String): SubItemProvider? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }

    private val providersByItem = HashMap<Item, List<SubItemProvider>>()

    override fun clearExtra() {
        providersByItem.clear()
    }

    override fun postLoad() {
        // Index loaded providers by the item they add sub-items for
        providersByItem.putAll(allItems.groupBy { provider -> provider.item })
    }

    /**
     * Unknown items give an empty list, never null.
     */
    fun getProviders(item: Item): List<SubItemProvider> = providersByItem[item] ?: emptyList()
}
