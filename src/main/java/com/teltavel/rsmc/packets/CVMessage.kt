/*
 * Sends item values over the network. encode writes the count and then each item's registry key
 * and value, decode reads them back in that order, and handle passes the map to
 * ItemValues.setValues.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.item.Item
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.registries.ForgeRegistries

/** The server's item values. */
class CVMessage(val values: Map<Item, Int>) {
    fun encode(buf: FriendlyByteBuf) {
        buf.writeInt(values.size)
        values.forEach { (item, value) ->
            buf.m_130085_(ForgeRegistries.ITEMS.getKey(item)!!)
            buf.writeInt(value)
        }
    }

    fun handle(ctx: NetworkEvent.Context) = ItemValues.setValues(values)

    companion object {
        fun decode(buf: FriendlyByteBuf): CVMessage {
            val values = HashMap<Item, Int>()
            repeat(buf.readInt()) {
                val item = ForgeRegistries.ITEMS.getValue(buf.m_130281_())
                // The value is read even when the key names no item, so the reads stay in step
                // with encode; such entries are then dropped.
                val value = buf.readInt()
                if (item != null) values[item] = value
            }
            return CVMessage(values)
        }
    }
}
