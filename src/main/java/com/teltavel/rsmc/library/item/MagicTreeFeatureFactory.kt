/*
 * Creates a magic tree feature for the given wood kit, usable anywhere a kit-to-feature function
 * is expected.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.MagicTreeFeature

object MagicTreeFeatureFactory : (WoodItemKit) -> MagicTreeFeature {
    override fun invoke(kit: WoodItemKit): MagicTreeFeature {
        return MagicTreeFeature(kit)
    }
}
