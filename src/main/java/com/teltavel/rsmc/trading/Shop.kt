package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

/**
 * A villager shop: entities matching [key] (entity type, profession, ...) sell [stock].
 */
class Shop(val name: String, val key: List<Any?>, val stock: List<ShopStock>, val scripts: Map<String, ShopScript>) : PluginObject {
    /** [item] in shop slot [slot], [stock] of them when full. */
    class ShopStock(val item: ItemStack, val slot: Int, val stock: Int)

    /** [entity] (an entity type id) and [stock] each fall back to the parent's; the scripts are the parent's. */
    class Def(val entity: String?, val stock: Array<StockDef>?) : PluginDef<Shop> {
        class StockDef(val item: String, val slot: Int, val stock: Int)

        override fun process(name: String, parent: Shop?, manager: PluginManager) {
            // An unknown entity or item id skips the shop or that stock entry.
            val key = entity?.let { listOf(ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(it)) ?: return, null, null) } ?: parent?.key ?: return
            val stock = stock?.mapNotNull { s -> ForgeRegistries.ITEMS.getOrNull(ResourceLocation(s.item))?.let { ShopStock(it.getStack(), s.slot, s.stock) } }
            EntityShops[name] = Shop(name, key, stock ?: parent?.stock ?: emptyList(), parent?.scripts ?: emptyMap())
        }
    }
}
