package com.teltavel.rsmc.util

import java.util.Random

/**
 * An item with a weight; luck adds tail × luck to the weight, so luck favours rare entries.
 */
class WeightedObject<T>(val item: T, val weight: Float, val tail: Float = 1f) {
    fun getWeight(luck: Float): Float = (weight + tail * luck).coerceAtLeast(0f)
}

/** Picks an entry with a chance proportional to its weight under [luck]; null when the total is 0. */
fun <T> Collection<WeightedObject<T>>.pickWeighted(random: Random, luck: Float = 0f): WeightedObject<T>? {
    var roll = random.nextFloat() * sumOf { it.getWeight(luck).toDouble() }
    return firstOrNull { roll -= it.getWeight(luck); roll < 0 }
}
