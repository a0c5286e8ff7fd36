package com.teltavel.rsmc.plugins.json.mob

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity

class SearchBoundary(
    private val type: EntityType<LivingEntity>,
    private val boundary: MobSpawnBoundaryDef
) : (ServerLevel) -> Boolean {
    // Allows spawning while fewer than count entities of the type are inside the boundary
    override fun invoke(world: ServerLevel): Boolean {
        // Tags are ignored here, and a count of zero or less never allows spawning.
        return world.m_142425_(type, boundary.aabb) { true }.size < boundary.count
    }
}
