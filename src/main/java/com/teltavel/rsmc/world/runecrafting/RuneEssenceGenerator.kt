/*
 * Builds the rune essence dimension around a fixed center at (0, 64, 0). It places one base
 * structure and then four copies of a mine structure, one for each rotation. generate is the entry
 * point, and it does nothing when the center block is already the common wood planks or the level
 * is not server-side. The portals sit 34 blocks out along each horizontal axis, one block below
 * the center. A missing template is skipped without an error.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings

object RuneEssenceGenerator : AltarGenerator {
    private val center = BlockPos(0, 64, 0)

    override val portals = arrayOf(
        center.offset(0, -1, 34),
        center.offset(0, -1, -34),
        center.offset(34, -1, 0),
        center.offset(-34, -1, 0)
    )

    override fun generate(world: Level) {
        if (world.getBlockState(center).block == ItemLibrary.kit_wood_common.planks) return
        val level = (world as? ServerLevel) ?: return
        val templateManager = level.structureManager
        generateBase(level, templateManager)
        generateBridges(level, templateManager)
    }

    private fun generateBase(world: ServerLevel, templateManager: StructureManager) {
        val base = templateManager.getOrNull(ResourceLocation("rsmc", "rune_essence_base")) ?: return
        base.placeInWorld(world, center.offset(-7, -2, -7), center.offset(-7, -2, -7), StructurePlaceSettings(), world.random, 4)
    }

    private fun generateBridges(world: ServerLevel, templateManager: StructureManager) {
        val template = templateManager.getOrNull(ResourceLocation("rsmc", "rune_essence_mine")) ?: return
        // A single settings object is reused, and setRotation changes it before each placement.
        // Each copy is therefore placed with the rotation current in that pass.
        val settings = StructurePlaceSettings()
        Rotation.values().forEach {
            settings.setRotation(it)
            // rotate turns the position about the world origin, and the center lies at x = z = 0,
            // so the four copies surround the center. For example, CLOCKWISE_90 turns (-11, 62, 8)
            // into (-8, 62, -11).
            val pos = center.offset(-11, -2, 8).rotate(it)
            template.placeInWorld(world, pos, pos, settings, world.random, 4)
        }
    }
}
