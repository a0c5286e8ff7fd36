/*
 * Builds an EntitySpawner from a JSON definition and stores it under its name in EntitySpawners.
 * Each absent setting falls back to the parent spawner. If position, generator or frequency is
 * still unresolved, processing returns without registering anything. The generator is chosen in
 * this order: the mob spawner, then an item spawner at the resolved position, then the parent's
 * generator.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.PositionDef
import com.teltavel.rsmc.scripts.wrapped.WrappedEntitySpawnerScript
import com.teltavel.rsmc.spawner.EntitySpawner
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.ItemSpawner
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec3

class EntitySpawnerDef(
    val item: ItemStackDef?,
    val mob: MobSpawnDef?,
    val frequency: Long?,
    val dimension: String?,
    val position: PositionDef?,
    val scripts: Array<ScriptDef>?,
) : PluginDef<EntitySpawner> {
    private fun getItemSpawner(pos: Vec3): ((Level) -> Entity?)? {
        // A missing item definition yields null, so process can fall through to the parent's
        // generator.
        val stack = item?.itemStack ?: return null
        // An empty stack spawns nothing
        if (stack.m_41619_()) return null

        val aabb = AABB(pos, pos).m_82400_(0.5)
        return ItemSpawner(stack, aabb)
    }

    override fun process(name: String, parent: EntitySpawner?, manager: PluginManager) {
        // Position is resolved first because getItemSpawner builds its box around it.
        val pos = position?.getVec() ?: parent?.position ?: return
        val spawner = mob?.getSpawner() ?: getItemSpawner(pos) ?: parent?.generator ?: return
        val frequency = this.frequency ?: parent?.frequency ?: return

        val dimension = dimension?.let { ResourceLocation(it) }
            ?: Level.f_46428_.m_135782_()

        // When resolve gives null, the parent's list is inherited whole, falling back to an empty
        // list. Resolved scripts replace the parent's scripts rather than merging with them.
        val scripts = manager.resolve(scripts) { WrappedEntitySpawnerScript(it) }
            ?: parent?.scripts
            ?: emptyList()

        EntitySpawners.set(name, EntitySpawner(dimension, pos, frequency, scripts, spawner))
    }
}
