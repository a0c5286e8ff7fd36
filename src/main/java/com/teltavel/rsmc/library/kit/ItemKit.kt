package com.teltavel.rsmc.library.kit

/** Base of every material kit: its material name and its weight in weighted random picks. */
abstract class ItemKit(val materialName: String, val weight: Float) {
    /** Runs once every registry is filled. */
    abstract fun postInit()
}
