/*
 * Builds biomes with no mob spawns and no generation features, and holds a deferred register under
 * the rsmc namespace through which suppliers of such biomes are registered. withoutSpawns takes
 * the look and sounds of an existing biome, optionally swapping in new background music, while
 * blood builds fixed colours with its own music track. Both go through one private builder that
 * fixes precipitation and category to NONE, temperature to 0.6 and downfall to 0. register(bus)
 * must be attached to the event bus for suppliers given to register(name, supplier) to take
 * effect.
 */
package com.teltavel.rsmc.library.biome

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.sound.SoundLibrary
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.Music
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.level.biome.AmbientMoodSettings
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.BiomeGenerationSettings
import net.minecraft.world.level.biome.BiomeSpecialEffects
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object BiomeLibrary : Library<Biome>() {

    /**
     * Attaching the deferred register to the bus is what makes it add its queued biomes when the
     * biome registry event fires.
     */
    fun register(bus: IEventBus) {
        BIOMES.register(bus)
    }

    /**
     * The supplier is not called here; the deferred register runs it later, when the biome
     * registry is filled.
     */
    fun register(name: String, supplier:  () -> Biome) : RegistryObject<Biome> {
        return BIOMES.register(name, supplier)
    }

    private val BIOMES: DeferredRegister<Biome> = DeferredRegister.create(
        ForgeRegistries.BIOMES,
        "rsmc"
    )

    private fun biome(
        precipitation: Biome.Precipitation,
        category: Biome.BiomeCategory,
        temperature: Float,
        downfall: Float,
        effects: BiomeSpecialEffects,
        spawnSettings: MobSpawnSettings,
        generationSettings: BiomeGenerationSettings
    ): Biome {
        return Biome.BiomeBuilder()
            .precipitation(precipitation)
            .biomeCategory(category)
            .temperature(temperature)
            .downfall(downfall)
            .specialEffects(effects)
            .mobSpawnSettings(spawnSettings)
            .generationSettings(generationSettings)
            .build()
    }

    fun withoutSpawns(other: ResourceKey<Biome>, music: RegistryObject<SoundEvent>? = null) : Biome {
        // The !! throws if no biome exists under the given key, so this must only run once that
        // biome is registered, for example inside a supplier passed to register.
        val otherBiome = ForgeRegistries.BIOMES.getValue(other.location)!!
        val spawns = MobSpawnSettings.Builder().build()
        val generation = BiomeGenerationSettings.Builder().build()
        // With music, each effect is copied field by field so only the background music differs;
        // optional fields are copied only when present.
        val effects =  if (music != null) {
            // Copy the other biome's effects, replacing only the background music
            val builder = BiomeSpecialEffects.Builder()
            val otherEffects = otherBiome.specialEffects
            builder.fogColor(otherEffects.fogColor)
            builder.waterColor(otherEffects.waterColor)
            builder.waterFogColor(otherEffects.waterFogColor)
            builder.skyColor(otherEffects.skyColor)
            builder.grassColorModifier(otherEffects.grassColorModifier)
            otherEffects.foliageColorOverride.ifPresent { builder.foliageColorOverride(it) }
            otherEffects.grassColorOverride.ifPresent { builder.grassColorOverride(it) }
            otherEffects.ambientParticleSettings.ifPresent { builder.ambientParticle(it) }
            otherEffects.ambientLoopSoundEvent.ifPresent { builder.ambientLoopSound(it) }
            otherEffects.ambientMoodSettings.ifPresent { builder.ambientMoodSound(it) }
            otherEffects.ambientAdditionsSettings.ifPresent { builder.ambientAdditionsSound(it) }
            // Both delays are 40 and the last flag lets this music replace whatever is already
            // playing.
            builder.backgroundMusic(Music(music.get(), 40, 40, true)).build()
        } else
            otherBiome.specialEffects
        return biome(Biome.Precipitation.NONE, Biome.BiomeCategory.NONE,
            0.6f, 0.0f, effects, spawns, generation)
    }

    fun blood() : Biome {
        val spawns = MobSpawnSettings.Builder().build()
        val generation = BiomeGenerationSettings.Builder().build()
        // Water and sky share one colour value and both fog colours share another; the music has
        // zero delays and may replace current music.
        val effects =  BiomeSpecialEffects.Builder().waterColor(9043968).waterFogColor(7208960).fogColor(7208960).skyColor(9043968).ambientMoodSound(
            AmbientMoodSettings.LEGACY_CAVE_SETTINGS).backgroundMusic(Music(SoundLibrary.bloodbath.get(), 0, 0, true)).build()
        return biome(Biome.Precipitation.NONE, Biome.BiomeCategory.NONE,
            0.6f, 0.0f, effects, spawns, generation)
    }
}
