package com.teltavel.rsmc.particle

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.pickWeighted
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.world.level.Level

/** Spawns count effect particles in a box of size around the point, each coloured (r, g, b from 0 to 1) by weight. */
fun doRSMCParticles(colors: List<WeightedObject<Triple<Double, Double, Double>>>, count: Int, world: Level, x: Double, y: Double, z: Double, size: Double) {
    val random = world.f_46441_
    repeat(count) {
        val (r, g, b) = colors.pickWeighted(random)?.item ?: return
        world.m_7106_(ParticleTypes.ENTITY_EFFECT, x + (random.nextDouble() - 0.5) * size, y + (random.nextDouble() - 0.5) * size, z + (random.nextDouble() - 0.5) * size, r, g, b)
    }
}
