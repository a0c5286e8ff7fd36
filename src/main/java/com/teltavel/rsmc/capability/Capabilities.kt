/*
 * Keeps per-level data as a Forge capability. LevelCapability pairs a capability with a factory
 * and a pair of string converters, and attach adds a fresh Provider to the level in the event. The
 * Provider returns one data object to callers asking for the matching capability. It writes that
 * object out as a single string and reads saved text back into the same object.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.event.AttachCapabilitiesEvent

object Capabilities {
    /**
     * Each attached level gets its own new ScriptData, round-tripped through writeToString and
     * readFromString.
     */
    val scriptData = LevelCapability("script_data", CapabilityManager.get(object : CapabilityToken<ScriptData>() {}), ::ScriptData, ScriptData::writeToString, ScriptData::readFromString)

    /**
     * Data kept per level, saved as a string under "data".
     */
    class LevelCapability<T : Any>(
        private val name: String,
        val capability: Capability<T>,
        private val create: () -> T,
        private val write: (T) -> String,
        private val read: (T, String) -> Unit
    ) {
        fun attach(event: AttachCapabilitiesEvent<Level>, level: Level) {
            // create() runs on every call, so levels never share a data object; the level
            // parameter is not used here.
            event.addCapability(ResourceLocation("rsmc", name), Provider(create()))
        }

        private inner class Provider(private val data: T) : ICapabilitySerializable<CompoundTag> {
            /**
             * The optional wraps the same data instance for the Provider's whole life, so every
             * lookup sees the same object.
             */
            private val optional = LazyOptional.of { data }

            override fun <C> getCapability(cap: Capability<C>, side: Direction?): LazyOptional<C> =
                if (cap == capability) optional.cast() else LazyOptional.empty()

            override fun serializeNBT() = CompoundTag().apply { m_128359_("data", write(data)) }

            override fun deserializeNBT(nbt: CompoundTag) = read(data, nbt.m_128461_("data"))
        }
    }
}
