/*
 * Builds a new statuette block on each call, with the shared metal properties, a pickaxe harvest
 * tool at level 2 and the kit's tint.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.tint

class MetalStatuetteFactory(private val kit: MetalItemKit) : () -> BlockStatuette {
	override fun invoke(): BlockStatuette {
		return BlockStatuette(MetalItemKit.METAL_PROPERTIES).harvestTool(HarvestTool.Type.PICKAXE, 2).tint(kit.color)
	}
}
