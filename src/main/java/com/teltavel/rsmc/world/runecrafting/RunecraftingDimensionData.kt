/*
 * Describes one runecrafting dimension, derived from its rune name. The name gives the
 * dimension-type key and the level key, both at "rsmc:runecrafting/<name>". Construction also
 * creates a teleporter bound to the altar generator and registers a biome through BiomeLibrary.
 * setEffects writes this dimension's sky effects, carrying the stars flag, into a map that the
 * caller supplies.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.world.teleporter.RuneDimensionTeleporter

import it.unimi.dsi.fastutil.objects.Object2ObjectMap

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.dimension.DimensionType
import net.minecraftforge.common.util.ITeleporter
import net.minecraftforge.registries.RegistryObject

class RunecraftingDimensionData(
    val runeName: String,
    val generator: AltarGenerator,
    private val hasStars: Boolean = true,
    getBiome: () -> Biome
) {

    val dimensionType: ResourceKey<DimensionType> =
        ResourceKey.create(Registry.DIMENSION_TYPE_REGISTRY, ResourceLocation("rsmc", "runecrafting/$runeName"))
    /**
     * This key shares its location with dimensionType. RuinsLocator relies on that path form when
     * it strips "runecrafting/" from a level's path.
     */
    val levelKey: ResourceKey<Level> =
        ResourceKey.create(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "runecrafting/$runeName"))
    val teleporter: ITeleporter = RuneDimensionTeleporter(generator)
    /**
     * getBiome is handed on as a function rather than called here, so the biome should be read
     * through the returned RegistryObject.
     */
    val biome: RegistryObject<Biome> = BiomeLibrary.register(runeName, getBiome)

    fun setEffects(effects: Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) {
        effects[dimensionType.location()] = RunecraftingDimensionEffects(hasStars)
    }
}
