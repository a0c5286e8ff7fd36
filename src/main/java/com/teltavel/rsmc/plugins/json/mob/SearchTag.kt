package com.teltavel.rsmc.plugins.json.mob

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity

class SearchTag(
    private val type: EntityType<LivingEntity>,
    private val tag: String
) : (ServerLevel) -> Boolean {
    // Allows spawning only while no entity of the type carries this spawn tag
    override fun invoke(world: ServerLevel): Boolean {
        // The search covers the whole level, so one tagged entity anywhere blocks this spawner.
        return world.m_143280_(type) { it.persistentData.m_128461_("SpawnTag") == tag }.isEmpty()
    }
}
