package com.teltavel.rsmc.packets.prayer

import net.minecraftforge.network.NetworkEvent

/** Asks the server to open the sender's prayer book. */
object OpenPrayerBookMessage {
    fun handle(ctx: NetworkEvent.Context): Unit = throw NotImplementedError()
}
