/*
 * Provides one drop: a random count of the given stack, passed through ItemBanknote.tryNote and
 * returned as a single stack.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider

import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripts.DropProviderScript
import net.minecraft.world.item.ItemStack

/**
 * Drops a banknote for [min] to [max] of [stack].
 */
@BuiltinScript
class DropNote(private val stack: ItemStack, private val min: Int, private val max: Int = min) : DropProviderScript {
    override fun getDrops(context: DropTableContext): Collection<ItemStack> {
        // The upper bound of nextInt is exclusive, so max + 1 makes max reachable; with min = max
        // = 5 the count is always 5, and a max below min makes the call throw.
        val count = context.random.nextInt(min, max + 1)
        return listOf(ItemBanknote.tryNote(WrappedStack(stack, count)).stack)
    }
}
