/*
 * Holds a two-slot compost bin, where slot 0 feeds the recipe and slot 1 shows its output;
 * completion needs 600 progress.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

class CompostBinData : MultiInventoryData(2) {
    override val requiredProgress: Float = 600f


    fun consumeItems() {
        val stack = inventory.m_8020_(0)
        stack.m_41764_(stack.m_41613_() - 1)
    }

    /**
     * Slot 1 follows slot 0. When m_41619_ holds, it is cleared and progress resets; otherwise it
     * holds an ItemStack of output.
     */
    fun updateRecipe(output: Block) {
        val stack = inventory.m_8020_(0)
        if(stack.m_41619_()) {
            resetProgress()
            inventory.m_6836_(1, ItemStack.f_41583_)
        } else {
            inventory.m_6836_(1, ItemStack(output))
        }
    }
}
