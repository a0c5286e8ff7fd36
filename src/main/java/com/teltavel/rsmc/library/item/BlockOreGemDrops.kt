/*
 * Gives a block's drops as a single uncut gem, taken from a gem kit picked by weight.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack

import java.util.Random

import net.minecraft.world.item.ItemStack

object BlockOreGemDrops : (Random) -> List<ItemStack> {
    override fun invoke(it: Random): List<ItemStack> {
        // If the weighted pick returns null, kit_opal is used, so the list always holds one stack.
        return listOf((ItemLibrary.gemKits.getWeightedRandom(it) ?: ItemLibrary.kit_opal).uncut_gem.stack)
    }

}
