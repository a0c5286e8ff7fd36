/*
 * Function object that turns a wood kit into a maple tree feature, building a new one per call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.gen.feature.tree.MapleTreeFeature

object MapleTreeFeatureFactory : (WoodItemKit) -> MapleTreeFeature {
    override fun invoke(kit: WoodItemKit): MapleTreeFeature {
        return MapleTreeFeature(kit)
    }
}
