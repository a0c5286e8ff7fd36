package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.util.WeightedObject

/**
 * A colour such as "#ff8000" with a weight; the colour becomes red, green and blue from 0 to 1.
 */
class WeightedColorDef(val weight: Float?, val color: String) {
    val weightedColor: WeightedObject<Triple<Double, Double, Double>>
        get() {
            val rgb = color.getRgb()
            val triple = Triple((rgb shr 16 and 0xFF) / 255.0, (rgb shr 8 and 0xFF) / 255.0, (rgb and 0xFF) / 255.0)
            return WeightedObject(triple, weight ?: 1f)
        }
}
