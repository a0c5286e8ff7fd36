/*
 * Pairs an item stack definition with a fixed weight.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.item.ItemStack

class WeightedItemStackDef(
    val weight: Float,
    val item: ItemStackDef?
) {
    fun getWeightedItemStack(): WeightedObject<ItemStack>? {
        // A missing item gives the f_41583_ stack, so this never returns null.
        val stack = item?.itemStack ?: ItemStack.f_41583_
        return WeightedObject(stack, weight)
    }
}
