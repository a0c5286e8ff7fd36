/*
 * Maps a Block to a new AppleTreeFeature through its constructor reference.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.AppleTreeFeature

import net.minecraft.world.level.block.Block

val AppleTreeFactory: (Block) -> AppleTreeFeature = ::AppleTreeFeature
