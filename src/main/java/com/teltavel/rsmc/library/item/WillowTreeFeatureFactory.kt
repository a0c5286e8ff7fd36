/*
 * Produces a willow tree feature from a wood kit, one new instance per invocation.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.WillowTreeFeature

object WillowTreeFeatureFactory : (WoodItemKit) -> WillowTreeFeature {
    override fun invoke(kit: WoodItemKit): WillowTreeFeature {
        return WillowTreeFeature(kit)
    }
}
