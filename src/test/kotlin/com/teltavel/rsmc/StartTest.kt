/*
 * Checks the mod's start through TestGame's loader. The started mod must be an RSMC instance and
 * must answer a typed command with its reply. A BlueMap API registered after the start must
 * receive a marker for rune altar ruins added beforehand.
 */
package com.teltavel.rsmc

import com.flowpowered.math.vector.Vector3d
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.BlueMapMap
import de.bluecolored.bluemap.api.BlueMapWorld
import java.io.File
import net.minecraft.core.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the loader constructs the start class and a typed command of the mod runs`() {
        assertTrue(TestGame.loader.mod is RSMC)
        // rsmcsetcoins 150 must answer with exactly this one line.
        assertEquals(listOf("Coins set to 150"), TestGame.chat("rsmcsetcoins 150"))
    }

    @Test
    fun `BlueMap enabled after the start gets a marker on the overworld map for each rune altar ruins`() {
        val server = TestGame.server
        RuinsLocator.addAltarRuins(server.overworld, ItemLibrary.kit_water.ruins, BlockPos(120, 70, -20))
        val worldFolder = File(server.server.m_129971_("rsmc").parentFile, "world") // BlueMap gives a world by its own folder
        val api = BlueMapAPI(listOf(BlueMapMap("overworld", BlueMapWorld(worldFolder.toPath()))))
        BlueMapAPI.registerInstance(api)
        // The set is fetched by the rsmc_rune_altars id only after registration, so the marker
        // must have been added when the API instance was registered.
        val markers = api.markerAPI.createMarkerSet("rsmc_rune_altars").markers
        // The id is expected as the map id overworld, then block_altar_ruins_water, then 0, and
        // the marker must sit at the ruins' block position.
        assertEquals(Vector3d(120.0, 70.0, -20.0), markers.single { it.id == "overworld.block_altar_ruins_water.0" }.position)
    }
}
