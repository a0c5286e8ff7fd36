package com.teltavel.rsmc.trading

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

object EntityShops : KeyValueDataManager<String, Shop>("shops", Shop.Def::class) {
    override fun getItem(name: String): Shop? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }

    /** Saves the stock the shops of this level have left. */
    fun saveInventories(world: ServerLevel): Unit = throw NotImplementedError()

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

        fun getShop(name: String, key: List<Any?>) = Shop(name, key, stock.toList(), scripts.toMap())
    }
}
