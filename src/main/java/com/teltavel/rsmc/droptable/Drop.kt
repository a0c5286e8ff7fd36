package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.scripts.DropScript
import net.minecraft.world.item.ItemStack

/**
 * A drop from a drop table, associated with the given [postProcessing] scripts
 */
class Drop(val provider: DropProvider, private val postProcessing: List<DropScript> = emptyList()) {
    /** If this drop is valid in the given context - all scripts have to accept it */
    fun isValid(context: DropTableContext): Boolean {
        // A drop with no scripts is always valid, since all() on an empty list is true.
        return postProcessing.all { it.isValid(context) }
    }

    /** Calls all the scripts onUse method when they have been used*/
    fun onUse(context: DropTableContext) {
        // Scripts run in list order; nothing here checks isValid first.
        postProcessing.forEach { it.onUse(context) }
    }

    /** The items this drop contains in the given context */
    fun getItems(context: DropTableContext): Collection<ItemStack> {
        // Only the provider decides the items; scripts never change them.
        return provider.getItems(context)
    }
}
