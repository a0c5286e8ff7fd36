package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack

/**
 * Counts, finds and takes items over a set of live stacks; matching needs the same item and tag.
 */
abstract class InventoryManager {
    protected abstract val stacks: List<ItemStack>

    abstract fun addItem(stack: ItemStack)

    private fun matching(stack: ItemStack) = stacks.filter { !it.m_41619_() && ItemStack.m_150942_(it, stack) }

    fun getCount(stack: ItemStack): Int = matching(stack).sumOf { it.m_41613_() }

    /** True when at least the stack's count is present. */
    fun hasItem(stack: ItemStack): Boolean = getCount(stack) >= stack.m_41613_()

    /** Takes up to [amount] (by default the stack's count) matching items and returns how many could not be taken. */
    fun consumeItem(stack: ItemStack, amount: Int = stack.m_41613_()): Int {
        var left = amount
        for (s in matching(stack)) {
            if (left <= 0) break
            val n = minOf(left, s.m_41613_())
            s.m_41774_(n)
            left -= n
        }
        return left
    }
}
