package com.teltavel.rsmc.world.gen.feature.fruit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.level.block.Block

/** A fruit tree: oak logs under the fruit's full leaves. */
class CurryTreeFeature(leaves: Block) : RSMCTreeFeature({ ItemLibrary.oak_log_gen.get() }, { leaves })
