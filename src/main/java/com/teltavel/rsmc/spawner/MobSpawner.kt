/*
 * Generator for EntitySpawner that creates a living entity of entityType when the shouldSpawn
 * predicate allows it. It then optionally sets the entity's variant from MobVariants and stores
 * tag under SpawnTag in its persistent data.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.mobvariant.MobVariants
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class MobSpawner(
    val entityType: EntityType<LivingEntity>,
    val variant: String?,
    val tag: String?,
    private val shouldSpawn: (ServerLevel) -> Boolean,
) : (Level) -> Entity? {

    override operator fun invoke(world: Level): Entity? {
        // The cast throws ClassCastException for any Level that is not a ServerLevel.
        if (!shouldSpawn(world as ServerLevel)) {
            return null
        }

        val entity = entityType.m_20615_(world) ?: return null

        // A null variant or tag leaves that part of the entity untouched.
        variant?.let {
            entity.getRsmc().variant = MobVariants.get(it)
        }

        tag?.let {
            entity.persistentData.m_128359_("SpawnTag", it)
        }

        return entity
    }

}
