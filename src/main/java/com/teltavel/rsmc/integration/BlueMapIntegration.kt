/*
 * Puts rune altar markers on BlueMap web maps when the BlueMap API is on the classpath. integrate
 * probes for the API class, then registers an enable callback that creates the "rsmc_rune_altars"
 * marker set, fills it and saves. addRuneAltarMarkers clears the set, walks each level from
 * m_129785_ and asks RuinsLocator for ruin positions per block. For each block it uploads one
 * 32x32 icon from loadScaledImage. It then adds a POI marker per distinct position on every map
 * that getApplicableMaps matches to that level's save folder.
 */
package com.teltavel.rsmc.integration

import com.flowpowered.math.vector.Vector3d
import com.teltavel.rsmc.world.double
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import de.bluecolored.bluemap.api.BlueMapAPI
import de.bluecolored.bluemap.api.BlueMapMap
import de.bluecolored.bluemap.api.marker.MarkerSet
import java.awt.Graphics2D
import java.awt.Image
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import java.nio.file.Files
import javax.imageio.ImageIO
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.storage.DimensionDataStorage

object BlueMapIntegration {

    fun integrate(server: MinecraftServer) {
        // If the class cannot be loaded, this returns before any BlueMapAPI reference below is
        // reached, so the server runs without BlueMap.
        try {
            Class.forName("de.bluecolored.bluemap.api.BlueMapAPI")
        } catch (e: Throwable) {
            return
        }

        // Marker work runs inside this callback when BlueMap enables, not during integrate itself.
        BlueMapAPI.onEnable { api ->
            val markerAPI = api.markerAPI
            val set = markerAPI.createMarkerSet("rsmc_rune_altars")

            addRuneAltarMarkers(api, server, set)

            markerAPI.save()
        }
    }

    private fun addRuneAltarMarkers(api: BlueMapAPI, server: MinecraftServer, markerSet: MarkerSet) {
        markerSet.label = "Rune Altars"
        markerSet.isDefaultHidden = false
        markerSet.isToggleable = true
        // Empties the set first so it is rebuilt from the ruins found now instead of adding to
        // earlier markers.
        markerSet.markers.forEach(markerSet::removeMarker)

        for (world in server.m_129785_()) {
            val ruins = RuinsLocator.getRuins(world) ?: continue
            ruins.forEach { (block, positions) ->
                val itemName = block.registryName!!.m_135815_()
                val markerLabel = TranslatableComponent(block.m_7705_()).m_131328_()
                // One image is created per block type, and its path is shared by all markers of
                // that block.
                val imagePath = api.createImage(loadScaledImage("/assets/rsmc/textures/item/$itemName.png"), "assets/rsmc/$itemName")

                // Indices are counted after duplicates are dropped, so ids stay unique per map and
                // block; for map "world", item "x" and positions [A, A, B] the ids are "world.x.0"
                // and "world.x.1".
                positions.distinct().forEachIndexed { index, pos ->
                    getApplicableMaps(world, api.maps) { map ->
                        val vec = pos.double
                        val marker = markerSet.createPOIMarker(
                            "${map.id}.${itemName}.$index",
                            map,
                            Vector3d(vec.f_82479_, vec.f_82480_, vec.f_82481_)
                        )
                        marker.setLabel(markerLabel)
                        // 16,16 is the centre of the 32x32 icon that loadScaledImage produces.
                        marker.setIcon(imagePath, 16, 16)
                    }
                }
            }
        }
    }

    /**
     * Calls addMarker for each map whose world save folder is the world's folder, the parent of
     * the data storage's; returns without calling it if that folder can't be read.
     */
    private fun getApplicableMaps(world: ServerLevel, maps: Collection<BlueMapMap>, addMarker: (BlueMapMap) -> Unit) {
        // The save folder is only reachable through the File field of the overworld's data storage
        val field = DimensionDataStorage::class.java.declaredFields.find { it.type == File::class.java }
        val path = if (field != null) {
            field.isAccessible = true

            val dimFolder = field.get(world.m_142572_().m_129783_().m_8895_()) as? File ?: return
            dimFolder.parentFile.toPath()
        } else return

        maps.filter {
            // isSameFile compares the folders themselves, so different spellings of one folder
            // still match.
            Files.isSameFile(path, it.world.saveFolder)
        }.forEach { addMarker(it) }
    }

    @Throws(IOException::class)
    private fun loadScaledImage(path: String): BufferedImage {
        // use closes the resource stream after ImageIO has read it.
        val image = this::class.java.getResourceAsStream(path).use { ImageIO.read(it) }
        val scaled = image.getScaledInstance(32, 32, Image.SCALE_FAST)

        // The lazily scaled Image is drawn onto a concrete 32x32 image of the source's type, and
        // the graphics context is released afterwards.
        return BufferedImage(32, 32, image.type).also {
            val g2d: Graphics2D = it.createGraphics()
            g2d.drawImage(scaled, 0, 0, null)
            g2d.dispose()
        }
    }

    /**
     * Offsets the three components of the decoded position by 0.5, 1.0 and 0.5, so components (10,
     * 64, -3) give (10.5, 65.0, -2.5).
     */
    private fun Tag.vector3d(): Vector3d {
        val pos = NbtUtils.m_129239_(this as CompoundTag)
        return Vector3d(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5)
    }
}
