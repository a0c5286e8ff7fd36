/*
 * A slot that checks inserts against two predicates and calls back on change; the defaults accept
 * everything and do nothing.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** A slot taking what both predicates allow; every change runs onChange. */
class SlotLambda(
    container: Container, index: Int, x: Int, y: Int,
    private val stackValidator: (ItemStack) -> Boolean = { true },
    private val shouldPlayerPlace: (ItemStack) -> Boolean = { true },
    private val onChange: () -> Unit = {}
) : Slot(container, index, x, y) {
    // The second predicate runs only when the first passes.
    override fun m_5857_(stack: ItemStack) = stackValidator(stack) && shouldPlayerPlace(stack)

    override fun m_6654_() {
        super.m_6654_()
        onChange()
    }
}
