/*
 * Maps a Block to a new CurryTreeFeature through its constructor reference.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CurryTreeFeature

import net.minecraft.world.level.block.Block

val CurryTreeFactory: (Block) -> CurryTreeFeature = ::CurryTreeFeature
