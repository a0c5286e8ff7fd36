/*
 * Supplies one talisman drop, taken from a rune kit that ItemLibrary.runeKits picks with the drop
 * context's random.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.world.item.ItemStack

/**
 * Drops the talisman of a random rune.
 */
@BuiltinScript
class DropTalisman : DropProviderScript {
    /**
     * Each call returns exactly one stack, so every use of this provider gives one talisman and
     * never an empty list.
     */
    override fun getDrops(context: DropTableContext): Collection<ItemStack> =
        listOf(ItemLibrary.runeKits.getRandom(context.random).talisman.getStack())
}
