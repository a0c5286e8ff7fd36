package com.teltavel.rsmc.world.runecrafting

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.world.phys.Vec3

/** An open sky with ground and no clouds; hasStars says whether the night sky shows stars. */
class RunecraftingDimensionEffects(val hasStars: Boolean) :
    DimensionSpecialEffects(Float.NaN, true, SkyType.NORMAL, false, false) {
    override fun getBrightnessDependentFogColor(fogColor: Vec3, brightness: Float) = fogColor
    override fun isFoggyAt(x: Int, z: Int) = false
}
