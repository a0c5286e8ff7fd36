/*
 * Queues registry entries, each named under the rsmc namespace, and registers all of them once the
 * matching registry event arrives, so queuing has to happen before that event.
 */
package com.teltavel.rsmc.library

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

abstract class Library<T : IForgeRegistryEntry<T>> {

    private val unregisteredEntries = arrayListOf<T>()

    /**
     * Used for entries that cant be registered in their registry events.
     */
    fun <A : T> preRegister(entry : A, name : String) : A {
        entry.registryName = ResourceLocation("rsmc", name)
        unregisteredEntries.add(entry)
        return entry
    }

    /**
     * Same as preRegister, written as an extension so a subclass can chain it straight onto a
     * constructor call.
     */
    fun <A : T> A.pre(name : String) : A {
        registryName = ResourceLocation("rsmc", name)
        unregisteredEntries.add(this)
        return this
    }

    fun onRegister(event: RegistryEvent.Register<T>) {
        val registry = event.registry
        unregisteredEntries.forEach(registry::register)
    }

}
