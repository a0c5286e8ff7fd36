/*
 * A portal block that moves each entity inside it to the level named by its
 * RunecraftingDimensionData, using that data's teleporter.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Sends an entity that enters it into the dimension. */
class BlockRuneEssencePortal(props: BlockBehaviour.Properties, private val dimension: RunecraftingDimensionData) : Block(props) {
    override fun entityInside(state: BlockState, world: Level, pos: BlockPos, entity: Entity) {
        // The target can only be fetched through a ServerLevel, so any other level returns at
        // once.
        if (world !is ServerLevel) return
        // A null target ends the call without any result, whereas the ruins return FAIL in that
        // case.
        val target = world.m_142572_().m_129880_(dimension.levelKey) ?: return
        entity.changeDimension(target, dimension.teleporter)
    }
}
