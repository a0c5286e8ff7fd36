/*
 * Singleton function turning a Block into a new OrangeTreeFeature by delegating to its
 * constructor.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.world.gen.feature.fruit.OrangeTreeFeature
import net.minecraft.world.level.block.Block

object OrangeTreeFeatureConstructor : Function1<Block, OrangeTreeFeature>
        by ::OrangeTreeFeature
