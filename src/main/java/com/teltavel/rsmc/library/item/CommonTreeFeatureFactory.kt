/*
 * Builds a common tree world-generation feature from a wood kit, exposed as a plain function
 * value.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.CommonTreeFeature

object CommonTreeFeatureFactory : (WoodItemKit) -> CommonTreeFeature {
    override fun invoke(kit: WoodItemKit): CommonTreeFeature {
        return CommonTreeFeature(kit)
    }
}
