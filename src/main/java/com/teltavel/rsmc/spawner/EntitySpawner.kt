/*
 * Builds an entity through the generator function and places it at a fixed position. The entity is
 * added to the world only when the frequency check passes and every attached script's onSpawn
 * returns true.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.EntitySpawnerScript
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class EntitySpawner(
    val dimension: ResourceLocation,
    val position: Vec3,
    val frequency: Long,
    val scripts: List<EntitySpawnerScript>,
    val generator: (Level) -> Entity?
) : PluginObject {

    fun spawn(world: Level) {
        // Proceeds only when the m_46467_ value is an exact multiple of frequency. With frequency
        // 20, a value of 40 passes and 41 returns. Frequency must be nonzero, because Long % 0
        // throws ArithmeticException.
        if (world.m_46467_() % frequency != 0L) {
            return
        }

        val entity = generator(world) ?: return

        if (!world.m_46749_(BlockPos(position))) {
            return
        }

        entity.m_146884_(position)

        val wrappedEntity = entity.getWrapped()
        val wrappedWorld = WorldWrapper(world)

        // all stops at the first script that returns false, so later scripts get no onSpawn call
        // and m_7967_ is skipped.
        val success = scripts.all { it.onSpawn(wrappedEntity, wrappedWorld) }

        if (success) {
            world.m_7967_(entity)
        }
    }

}
