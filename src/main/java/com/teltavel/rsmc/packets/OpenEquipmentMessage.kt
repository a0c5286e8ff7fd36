package com.teltavel.rsmc.packets

import net.minecraftforge.network.NetworkEvent

/** Asks the server to open the sender's equipment menu. */
object OpenEquipmentMessage {
    fun handle(ctx: NetworkEvent.Context): Unit = throw NotImplementedError()
}
