/*
 * Builds an oak tree feature around the supplied wood kit as a reusable singleton function.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.OakTreeFeature

object OakTreeFeatureFactory : (WoodItemKit) -> OakTreeFeature {
    override fun invoke(kit: WoodItemKit): OakTreeFeature {
        return OakTreeFeature(kit)
    }
}
