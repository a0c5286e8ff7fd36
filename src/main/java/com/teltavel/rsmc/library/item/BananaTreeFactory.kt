/*
 * Maps a Block to a new BananaTreeFeature through its constructor reference.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.BananaTreeFeature

import net.minecraft.world.level.block.Block

val BananaTreeFactory: (Block) -> BananaTreeFeature = ::BananaTreeFeature
