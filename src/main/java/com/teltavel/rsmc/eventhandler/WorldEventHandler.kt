/*
 * Hooks into server-level lifecycle events. Saving or unloading persists shop inventories for each
 * level, plus exchange and mod data from the overworld. Loading forces natural regeneration off,
 * and each tick respawns ores and runs the dimension's spawners. Spawn creation precomputes
 * rune-altar ruin positions into the world's pregen data, searching for each kit's biome around
 * the climate-sampled spawn point. Client levels are skipped, either by the ServerLevel cast or by
 * the isClientSide check.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import com.mojang.datafixers.util.Pair
import java.util.function.Predicate
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.GameRules
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object WorldEventHandler {
    @SubscribeEvent
    fun onWorldSave(event: WorldEvent.Save) {
        onWorldUnloadOrSave(event)
    }

    @SubscribeEvent
    fun onWorldUnload(event: WorldEvent.Unload) {
        onWorldUnloadOrSave(event)
    }

    @SubscribeEvent
    fun initLevelCapabilities(event: AttachCapabilitiesEvent<Level>) {
        Capabilities.scriptData.attach(event, event.`object`)
    }

    private fun onWorldUnloadOrSave(event: WorldEvent) {
        // Both save and unload come through here; a non-server level returns before anything is
        // written.
        val world = event.world as? ServerLevel ?: return
        EntityShops.saveInventories(world)
        // Shop inventories are saved for every dimension, but exchange and mod-wide data only when
        // the overworld fires, so they are written once per save rather than once per loaded
        // level.
        if (world.dimension() != Level.OVERWORLD)
            return
        ItemExchange.save(world.server)
        saveRSMCData()
    }

    @SubscribeEvent
    fun onLevelLoad(event: WorldEvent.Load) {
        val world = event.world as? ServerLevel ?: return
        val naturalRegen = world.gameRules.getRule(GameRules.RULE_NATURAL_REGENERATION)
        // This runs on every level load, so the rule is reset to false even if it was turned back
        // on.
        naturalRegen.set(false, world.server)
    }

    @SubscribeEvent
    fun onLevelTick(event: TickEvent.WorldTickEvent) {
        val world = event.world
        if (world.isClientSide)
            return
        // The tick event fires in both START and END phases; skipping START makes ore respawn and
        // spawning run once per tick.
        if (event.phase == TickEvent.Phase.START) {
            return
        }
        BlockOre.respawn(world)
        // Spawners are keyed by the dimension id, e.g. "minecraft:overworld".
        val rl = world.dimension().m_135782_()
        val spawners = EntitySpawners.getSpawners(rl)
        for (spawner in spawners) {
            spawner.spawn(world)
        }
    }

    @SubscribeEvent
    fun onSpawnCreated(event: WorldEvent.CreateSpawnPosition) {

        val type = RSMCConfig.runeAltarGenerationType.get()
        // Ruin positions are fixed here only for the PRESET generation type; other types leave the
        // pregen data untouched.
        if (type != RuneAltarRuinsFeature.GenerationType.PRESET)
            return

        val world = event.world as? ServerLevel ?: return
        val generator = world.chunkSource.generator
        val spawnPoint = generator.climateSampler().findSpawnPosition()
        val pregenData = RuinsLocator.getPregenData(world)

        for (kit in ItemLibrary.runeKits) {
            val pair = findNearestBiome(world, spawnPoint, kit)

            if (pair == null) {
                LOGGER.warn("unable to find valid biome for ${kit.materialName} within 6400 blocks; ruin will not generate!")
                continue
            }

            val pos = pair.first
            val biome = pair.second

            LOGGER.info("found $biome biome for ${kit.materialName} at $pos")

            // Kits sharing a material name overwrite each other's entry, and kits with no biome
            // found get no entry.
            pregenData[kit.materialName] = pos
        }
    }

    // Searches with a growing radius until a biome of the kit is found.
    private fun findNearestBiome(
        world: ServerLevel,
        origin: BlockPos,
        kit: RuneItemKit
    ): Pair<BlockPos, Holder<Biome>>? {
        val biomes = kit.biomes
        // Matches a biome holder whose key is in the kit's biomes.
        val pred = Predicate { holder: Holder<Biome> ->
            holder.`is` {
                it in biomes
            }
        }
        // Tries radii of 1600, 3200 and then 6400 blocks with a step of 8, and the first non-null
        // result wins, so a biome 2000 blocks away is found on the second search.
        return world.findNearestBiome(pred, origin, 1600, 8) ?: world.findNearestBiome(
            pred,
            origin,
            3200,
            8
        ) ?: world.findNearestBiome(pred, origin, 6400, 8)
    }
}
