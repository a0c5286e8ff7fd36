/*
 * Declares sound events through a DeferredRegister under the rsmc namespace. Each public property
 * holds a RegistryObject whose sound id matches the property name, for example rsmc:quest. The
 * entries are created only after register(bus) attaches SOUNDS to an event bus.
 */
package com.teltavel.rsmc.library.sound

import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object SoundLibrary {
    /**
     * Call this with the mod event bus during setup; until then none of the RegistryObjects below
     * resolve.
     */
    fun register(bus: IEventBus) = SOUNDS.register(bus)

    /**
     * Declared before the sound properties so it is already initialized when their register calls
     * run during object initialization.
     */
    private val SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rsmc")

    val altar_ego = register("altar_ego")
    val bloodbath = register("bloodbath")
    val complication = register("complication")
    val darker_threads = register("darker_threads")
    val down_to_earth = register("down_to_earth")
    val heart_and_mind = register("heart_and_mind")
    val into_the_abyss = register("into_the_abyss")
    val isle_of_everywhere = register("isle_of_everywhere")
    val la_mort = register("la_mort")
    val miracle_dance = register("miracle_dance")
    val quest = register("quest")
    val righteousness = register("righteousness")
    val rune_essence = register("rune_essence")
    val serene = register("serene")
    val soulful = register("soulful")
    val stratosphere = register("stratosphere")
    val understanding = register("understanding")
    val zealot = register("zealot")

    /**
     * The same string serves as both the registry name and the SoundEvent's location, so each name
     * must be unique within SOUNDS.
     */
    private fun register(name: String): RegistryObject<SoundEvent> {
        return SOUNDS.register(name) { SoundEvent(ResourceLocation("rsmc", name))}
    }
}
