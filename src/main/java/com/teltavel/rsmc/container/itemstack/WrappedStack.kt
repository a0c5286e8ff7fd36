package com.teltavel.rsmc.container.itemstack

import net.minecraft.world.item.ItemStack

/**
 * A stack with a count of its own. A virtual stack keeps one item as a template and may count past
 * the maximum stack size; a real stack carries its count.
 */
class WrappedStack(val stack: ItemStack, var count: Int = stack.m_41613_()) {
    fun toRealStack() = WrappedStack(stack.m_41777_().apply { m_41764_(count) }, count)

    fun toVirtualStack() = WrappedStack(stack.m_41777_().apply { m_41764_(1) }, count)
}
