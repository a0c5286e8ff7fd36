package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/** A farming patch: the plant growing on it and its health. */
class TileEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_farming.get(), pos, state) {
    var isDead = false
    var isDiseased = false
}
