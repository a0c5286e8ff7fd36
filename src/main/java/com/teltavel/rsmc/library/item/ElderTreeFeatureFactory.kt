/*
 * Wraps construction of an elder tree feature as a function object taking the kit it grows from.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.ElderTreeFeature

object ElderTreeFeatureFactory : (WoodItemKit) -> ElderTreeFeature {
    override fun invoke(kit: WoodItemKit): ElderTreeFeature {
        return ElderTreeFeature(kit)
    }
}
