/*
 * Carries the server's plugins as a count followed by each plugin's bytes. The receiver rebuilds
 * every plugin through the plugin manager and replaces the loaded list with them.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.Plugin
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

/** The server's raw plugins; the client loads the same content. */
class RSMCPluginMessage(val plugins: List<Plugin>) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(plugins.size)
        plugins.forEach { buf.m_130087_(it.toByteArray()) }
    }

    fun handle(ctx: NetworkEvent.Context) = RSMCPlugins.setPlugins(plugins)

    companion object {
        // A count of 0 yields an empty list.
        fun decode(buf: FriendlyByteBuf) = RSMCPluginMessage(List(buf.readInt()) { Plugin.fromByteArray(buf.m_130052_(), RSMCPlugins.pluginManager) })
    }
}
