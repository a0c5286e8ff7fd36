/*
 * Sorts biomes for fishing catches by category; unavailableInOceans accepts every category except
 * OCEAN.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.world.level.biome.Biome

@Suppress("EnumEntryName")
enum class FishingBiomeGroup(private val test: (Biome.BiomeCategory) -> Boolean) {
    availableInOceans({ it == Biome.BiomeCategory.OCEAN }),
    unavailableInOceans({ it != Biome.BiomeCategory.OCEAN }),
    availableInRivers({ it == Biome.BiomeCategory.RIVER });

    fun matches(biome: Biome) = test(biome.m_47567_())
}
