/*
 * Singleton function turning a Block into a new PineappleTreeFeature by delegating to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.PineappleTreeFeature
import net.minecraft.world.level.block.Block

object PineappleTreeFeatureConstructor : Function1<Block, PineappleTreeFeature>
        by ::PineappleTreeFeature
