/*
 * Holds the SlayerMonster registered for each entity type, letting plugin data address entries by
 * entity name.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.ForgeRegistries

object SlayerMonsters : KeyValueDataManager<EntityType<*>, SlayerMonster>("slayerMonsters", SlayerMonster.Def::class) {
    /**
     * The name is resolved through the entity registry; an unknown name yields null here and makes
     * removal a no-op.
     */
    override fun getItem(name: String): SlayerMonster? = getOrNull(ForgeRegistries.ENTITIES, ResourceLocation(name))?.let(::get)
    override fun removeItem(name: String) = getOrNull(ForgeRegistries.ENTITIES, ResourceLocation(name))?.let(::remove) ?: Unit
}
