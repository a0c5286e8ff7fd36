/*
 * Singleton function mapping a wood kit to a new shadowbark tree feature, so callers can pass the
 * constructor around.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.ShadowbarkTreeFeature

object ShadowbarkTreeFeatureFactory : (WoodItemKit) -> ShadowbarkTreeFeature {
    override fun invoke(kit: WoodItemKit): ShadowbarkTreeFeature {
        return ShadowbarkTreeFeature(kit)
    }
}
