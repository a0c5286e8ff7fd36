package com.teltavel.rsmc.skill.farming.conditions.patches

/** Where a plant may be planted. */
interface FarmingPatch

/** A patch inside a border. */
class BorderedPatch : FarmingPatch

object FarmingPatches {
    val bush = BorderedPatch()
    val fruit = BorderedPatch()
    val crop = BorderedPatch()
    val herb = BorderedPatch()
    val tree = BorderedPatch()
}

object SeaweedPatch : FarmingPatch
