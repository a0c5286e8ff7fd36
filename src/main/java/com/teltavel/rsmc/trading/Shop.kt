package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import net.minecraft.world.item.ItemStack

/**
 * A villager shop: entities matching [key] (entity type, profession, ...) sell [stock].
 */
class Shop(val name: String, val key: List<Any?>, val stock: List<ShopStock>, val scripts: Map<String, ShopScript>) : PluginObject {
    /** [item] in shop slot [slot], [stock] of them when full. */
    class ShopStock(val item: ItemStack, val slot: Int, val stock: Int)

    class Def : PluginDef<Shop> {
        override fun process(name: String, parent: Shop?, manager: PluginManager): Unit = throw NotImplementedError()
    }
}
