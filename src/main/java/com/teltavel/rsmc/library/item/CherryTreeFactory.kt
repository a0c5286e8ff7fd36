/*
 * Maps a Block to a new CherryTreeFeature through its constructor reference.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CherryTreeFeature

import net.minecraft.world.level.block.Block

val CherryTreeFactory: (Block) -> CherryTreeFeature = ::CherryTreeFeature
