/*
 * Writes a plugin zip with one item spawner into the server's rsmc plugins folder and reloads so
 * that it is read. After four ticks, exactly one stack of three of the JSON's item must lie at the
 * spawner's position. The zip is deleted and the mod reloaded again even if the check fails, so
 * later tests see no spawner.
 */
package com.teltavel.rsmc

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SpawnerTest {
    @Test
    fun `a plugin's item spawner puts its item in the overworld on its ticks, once while one lies there`() {
        val dir = File(TestGame.server.server.m_129971_("rsmc"), "plugins").also(File::mkdirs)
        val zip = File(dir, "spawner_test.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("spawners.json"))
            // With frequency 2 over four ticks, a second spawn would appear as a second entry in
            // the list, which the equality check rules out.
            it.write("""{"spawners": {"spawner_test": {"item": {"id": "minecraft:stick", "size": 3}, "frequency": 2, "position": {"x": 1500.5, "y": 64.0, "z": 0.5}}}}""".toByteArray())
        }
        val level = TestGame.server.overworld
        // Removed item entities are skipped, so only stacks still lying in the box count.
        val sticks = { level.m_142425_(EntityType.f_20461_, AABB(1499.0, 63.0, -1.0, 1502.0, 66.0, 2.0)) { !it.isRemoved }.map { it.m_32055_() } }
        try {
            TestGame.chat("rsmcreload")
            TestGame.server.tick(4)
            assertEquals(listOf(Items.f_42398_ to 3), sticks().map { it.m_41720_() to it.m_41613_() })
        } finally {
            zip.delete()
            TestGame.chat("rsmcreload")
        }
    }
}
