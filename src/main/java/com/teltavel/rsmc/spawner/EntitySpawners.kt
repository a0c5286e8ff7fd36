/*
 * Holds the loaded entity spawners by name and also groups them by dimension for lookup.
 * clearExtra empties the grouping and postLoad rebuilds it from allItems.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.json.mob.EntitySpawnerDef
import net.minecraft.resources.ResourceLocation

object EntitySpawners : KeyValueDataManager<String, EntitySpawner>("spawners",EntitySpawnerDef::class) {

    private val spawnersByDimension = hashMapOf<ResourceLocation, List<EntitySpawner>>()

    override fun getItem(name: String): EntitySpawner? {
        return get(name)
    }

    override fun clearExtra() {
        spawnersByDimension.clear()
    }

    override fun postLoad() {
        spawnersByDimension.putAll(allItems.groupBy { it.dimension })
    }

    override fun removeItem(name: String) {
        remove(name)
    }

    /**
     * A dimension with no spawners yields an empty list rather than null.
     */
    fun getSpawners(dimension: ResourceLocation) = spawnersByDimension[dimension] ?: emptyList()

}
