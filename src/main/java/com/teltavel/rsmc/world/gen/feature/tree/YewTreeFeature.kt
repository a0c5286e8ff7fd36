/*
 * Grows the shared tree shape from the wood kit's log_gen and leaves blocks.
 */
package com.teltavel.rsmc.world.gen.feature.tree

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

class YewTreeFeature(kit: WoodItemKit) : RSMCTreeFeature({ kit.log_gen }, { kit.leaves })
