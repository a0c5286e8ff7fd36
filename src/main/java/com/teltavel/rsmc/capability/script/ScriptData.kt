/*
 * Keeps a string-keyed map that converts to and from JSON with Gson. Callers change it through
 * use, which sends the new JSON to all clients only when the map's hash code changed.
 */
package com.teltavel.rsmc.capability.script

import com.google.gson.Gson
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraftforge.network.PacketDistributor

class ScriptData {
    private val data = HashMap<String, Any>()

    fun writeToString(): String {
        return Gson().toJson(data)
    }

    fun readFromString(jsonString: String) {
        // A parse failure or a null result both fall back to an empty map, so bad input clears the
        // data.
        val map = runCatching { Gson().fromJson(jsonString, HashMap::class.java) as? HashMap<String, Any> }.getOrElse { null } ?: mapOf()

        data.clear()
        data.putAll(map)
    }

    fun <T, R> use(block: (MutableMap<String, Any>) -> R, getPacket: (String) -> T): R {
        // Changes are found by comparing hash codes before and after block, so a change that
        // leaves the hash equal sends nothing.
        val start = data.hashCode()
        val result = block(data)
        val end = data.hashCode()

        if(start != end) {
            // Round-trip through JSON so the local copy matches what clients receive
            val jsonString = writeToString()
            readFromString(jsonString)

            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), getPacket(jsonString))
        }

        return result
    }
}
