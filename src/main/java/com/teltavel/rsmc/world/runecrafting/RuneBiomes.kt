/*
 * Gives each of sixteen rune dimensions a Biome. Every function except bloodBiome passes a vanilla
 * Biomes key and a SoundLibrary entry to BiomeLibrary.withoutSpawns. bloodBiome takes its whole
 * biome from BiomeLibrary.blood.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

// Each rune's dimension looks like the biome its ruins are found in, with its own music.
fun essenceBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48202_, SoundLibrary.rune_essence)
/**
 * Air and essence both build on Biomes.f_48202_ and differ only in their SoundLibrary entry. Every
 * other withoutSpawns call has a key of its own.
 */
fun airBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48202_, SoundLibrary.stratosphere)
fun waterBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48207_, SoundLibrary.isle_of_everywhere)
fun earthBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48205_, SoundLibrary.down_to_earth)
fun fireBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48203_, SoundLibrary.quest)
fun mindBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48149_, SoundLibrary.heart_and_mind)
fun chaosBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48151_, SoundLibrary.complication)
fun deathBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48206_, SoundLibrary.la_mort)
/**
 * Blood names no base biome or sound here; BiomeLibrary.blood supplies both.
 */
fun bloodBiome(): Biome = BiomeLibrary.blood()
fun bodyBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48179_, SoundLibrary.altar_ego)
/**
 * Cosmic, astral and soul use f_1867xx keys, unlike the others, which use f_48xxx keys. Each is
 * still paired with a sound of its own.
 */
fun cosmicBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_186762_, SoundLibrary.into_the_abyss)
fun astralBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_186763_, SoundLibrary.understanding)
fun natureBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48217_, SoundLibrary.serene)
fun lawBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48152_, SoundLibrary.righteousness)
fun soulBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_186764_, SoundLibrary.soulful)
/**
 * The withoutSpawns calls differ only in their key and sound, so another rune in this style is one
 * more such line with its own pair.
 */
fun infinityBiome(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48215_, SoundLibrary.miracle_dance)
