/*
 * Common contract for the altar builders: each gives its portal positions and a generate step, may
 * add flat-world layers (the default adds none), and getOrNull turns a template lookup into a
 * nullable result. Because the interface is sealed, every implementation lives in this module and
 * package.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate

sealed interface AltarGenerator {
    val portals: Array<BlockPos>

    fun generate(world: Level)

    fun addLayers(layers: MutableList<FlatLayerInfo>) = Unit

    fun StructureManager.getOrNull(location: ResourceLocation): StructureTemplate? {
        var out: StructureTemplate? = null
        m_163774_(location).ifPresent {
            out = it
        }
        return out
    }
}
