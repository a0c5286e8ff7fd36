package com.teltavel.rsmc.library.kit

import java.util.Random

/** The kits of one kind, in declaration order, looked up by material name. */
class KitSystem<T : ItemKit>(vararg kits: T) : Iterable<T> {
    private val kits = kits.toList()

    operator fun get(materialName: String): T? = kits.firstOrNull { it.materialName == materialName }

    fun getRandom(random: Random): T = kits[random.nextInt(kits.size)]

    /** Picks a kit with a chance proportional to its weight. */
    fun getWeightedRandom(random: Random): T? {
        var roll = random.nextFloat() * kits.sumOf { it.weight.toDouble() }
        return kits.firstOrNull { roll -= it.weight; roll < 0 }
    }

    override fun iterator() = kits.iterator()
}
