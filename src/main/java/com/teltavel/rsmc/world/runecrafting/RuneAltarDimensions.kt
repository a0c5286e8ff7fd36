/*
 * Registers every runecrafting dimension and lets callers iterate over them in declaration order.
 * Each make call builds a RunecraftingDimensionData and appends it to values as a side effect, so
 * the order of the properties below sets the iteration order. hasStars defaults to true and is
 * turned off for mind, chaos, death, blood, law, soul and infinity.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.world.level.biome.Biome

object RuneAltarDimensions : Iterable<RunecraftingDimensionData> {

    /**
     * Kotlin initializes properties in textual order, so this list must stay above the make calls.
     * Otherwise it would still be null when they add to it.
     */
    private val values = arrayListOf<RunecraftingDimensionData>()

    private fun make(
        name: String,
        generator: AltarGenerator,
        hasStars: Boolean = true,
        biome: () -> Biome
    ): RunecraftingDimensionData {
        return RunecraftingDimensionData(name, generator, hasStars, biome).also {
            values.add(it)
        }
    }

    /**
     * Building each entry also registers its biome through BiomeLibrary. All sixteen registrations
     * therefore happen when this object is first initialized.
     */
    val essence = make("essence", RuneEssenceGenerator, true, ::essenceBiome)
    val air = make("air", AirAltarGenerator, biome = ::airBiome)
    val water = make("water", WaterAltarGenerator, biome = ::waterBiome)
    val earth = make("earth", EarthAltarGenerator, biome = ::earthBiome)
    val fire = make("fire", FireAltarGenerator, biome = ::fireBiome)
    val mind = make("mind", MindAltarGenerator, hasStars = false, biome = ::mindBiome)
    val chaos = make("chaos", ChaosAltarGenerator, hasStars = false, biome = ::chaosBiome)
    val death = make("death", DeathAltarGenerator, hasStars = false, biome = ::deathBiome)
    val blood = make("blood", BloodAltarGenerator, hasStars = false, biome = ::bloodBiome)
    val body = make("body", BodyAltarGenerator, biome = ::bodyBiome)
    val cosmic = make("cosmic", CosmicAltarGenerator, biome = ::cosmicBiome)
    val astral = make("astral", AstralAltarGenerator, biome = ::astralBiome)
    val nature = make("nature", NatureAltarGenerator, biome = ::natureBiome)
    val law = make("law", LawAltarGenerator, hasStars = false, biome = ::lawBiome)
    val soul = make("soul", SoulAltarGenerator, hasStars = false, biome = ::soulBiome)
    val infinity = make("infinity", InfinityAltarGenerator, hasStars = false, biome = ::infinityBiome)

    override fun iterator(): Iterator<RunecraftingDimensionData> {
        return values.iterator()
    }
}
