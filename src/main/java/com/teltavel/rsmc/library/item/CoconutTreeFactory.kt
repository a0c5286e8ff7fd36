/*
 * Maps a Block to a new CoconutTreeFeature through its constructor reference.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.CoconutTreeFeature

import net.minecraft.world.level.block.Block

val CoconutTreeFactory: (Block) -> CoconutTreeFeature = ::CoconutTreeFeature
