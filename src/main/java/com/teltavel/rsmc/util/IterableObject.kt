package com.teltavel.rsmc.util

/**
 * Objects registered in order, iterable and looked up by name.
 */
abstract class IterableObject<T : NamedObject> : Iterable<T> {
    private val objects = mutableListOf<T>()

    fun register(obj: T): T {
        objects += obj
        return obj
    }

    operator fun get(name: String): T? = objects.firstOrNull { it.name == name }

    override fun iterator() = objects.iterator()
}
