package com.teltavel.rsmc.trading.exchange

import net.minecraft.server.MinecraftServer

/**
 * The players' buy and sell offers, saved with the overworld.
 */
object ItemExchange {
    fun save(server: MinecraftServer): Unit = throw NotImplementedError()
}
