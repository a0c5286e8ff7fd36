/*
 * Yew tree counterpart of the other tree factories, wrapping the feature constructor as a
 * function.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.YewTreeFeature

object YewTreeFeatureFactory : (WoodItemKit) -> YewTreeFeature {
    override fun invoke(kit: WoodItemKit): YewTreeFeature {
        return YewTreeFeature(kit)
    }
}
