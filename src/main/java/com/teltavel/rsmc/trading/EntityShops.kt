/*
 * Keeps the shops loaded under the data name shops, and for each server level the stock each shop
 * has left. getStock fills a shop's stock from its definition the first time that level asks.
 * saveInventories and loadInventories move the stock to and from the level's saved data named
 * rsmc_shops. Builder assembles a Shop in code.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import java.util.WeakHashMap

object EntityShops : KeyValueDataManager<String, Shop>("shops", Shop.Def::class) {
    override fun getItem(name: String): Shop? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }

    /** Stock left by shop name, then slot, for each level. */
    private val inventories = WeakHashMap<ServerLevel, MutableMap<String, MutableMap<Int, Int>>>()

    /** The stock [shop] has left in [world], full at first. */
    fun getStock(world: ServerLevel, shop: Shop): MutableMap<Int, Int> =
        inventories.getOrPut(world) { HashMap() }.getOrPut(shop.name) { shop.stock.associate { it.slot to it.stock }.toMutableMap() }

    /** Saves the stock the shops of this level have left. */
    fun saveInventories(world: ServerLevel) {
        val data = TagData.of(world, "rsmc_shops")
        // Each shop becomes a compound tag with one integer per slot, keyed by the slot number as
        // text.
        inventories[world]?.forEach { (name, stock) ->
            data.tag.m_128365_(name, CompoundTag().apply { stock.forEach { (slot, n) -> m_128405_(slot.toString(), n) } })
        }
        data.m_77762_()
    }

    fun loadInventories(world: ServerLevel) {
        val tag = TagData.of(world, "rsmc_shops").tag
        // Replaces the level's whole stock map with what was saved and turns slot keys back into
        // integers. A shop with no saved entry is refilled from its definition on its next
        // getStock.
        inventories[world] = tag.m_128431_().associateWithTo(HashMap()) { name ->
            tag.m_128469_(name).let { t -> t.m_128431_().associateTo(HashMap()) { it.toInt() to t.m_128451_(it) } }
        }
    }

    class Builder {
        private val stock = mutableListOf<Shop.ShopStock>()
        private val scripts = mutableMapOf<String, ShopScript>()

        fun stock(item: ItemLike, slot: Int, stock: Int) = stock(item.getStack(), slot, stock)

        fun stock(stack: ItemStack, slot: Int, stock: Int) {
            this.stock += Shop.ShopStock(stack, slot, stock)
        }

        fun script(name: String, script: ShopScript) {
            scripts[name] = script
        }

        /**
         * Copies the stock and scripts, so later builder calls leave an already built shop
         * unchanged.
         */
        fun getShop(name: String, key: List<Any?>) = Shop(name, key, stock.toList(), scripts.toMap())
    }
}
