/*
 * Turns a JSON mob entry into a MobSpawner generator for a registered entity type. An unregistered
 * entity id, or a failed cast, yields null, so EntitySpawnerDef moves on to its other generators.
 * The search predicate decides whether spawning may happen. A tag takes priority over a boundary,
 * and with neither set, spawning is always allowed.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.spawner.MobSpawner
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries

class MobSpawnDef(
    val entity: String,
    val variant: String,
    val tag: String?,
    val boundary: MobSpawnBoundaryDef?
) {

    fun getSpawner(): ((Level) -> Entity?)? {
        val rl = ResourceLocation(entity)
        if (!ForgeRegistries.ENTITIES.containsKey(rl)) return null
        val type = ForgeRegistries.ENTITIES.getValue(rl) as? EntityType<LivingEntity> ?: return null
        val search: (ServerLevel) -> Boolean = when {
            // When a tag is set, any boundary is ignored.
            tag != null -> SearchTag(type, tag)
            boundary != null -> SearchBoundary(type, boundary)
            else -> {
                { true }
            }
        }
        return MobSpawner(type, variant, tag, search)
    }

}
