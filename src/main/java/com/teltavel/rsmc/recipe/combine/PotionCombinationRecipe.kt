/*
 * Merges two matching potion stacks into as many 4-dose potions as their combined doses allow. Any
 * leftover doses become one partial potion, and leftover containers come back as empty vials.
 * matches decides which pairs qualify, getCraftingResult builds the outputs from getTotalDoses,
 * and onRecipeCompleted then empties both inputs.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * A simple combination recipe that converts potions to potions
 */
object PotionCombinationRecipe : CombinationRecipe {

    private val inputs =
        ItemLibrary.item_potion_4.get().getStack() to ItemLibrary.item_potion_4.get().getStack()
    private val outputs = arrayOf(ItemLibrary.item_potion_4.get().getStack())
    private var craftTime = 0L

    override fun getInputs() = inputs

    override fun getOutputs() = outputs

    override fun getCraftTime() = craftTime

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player): Boolean {
        return true // Handled in matches
    }

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
        // Both stacks must hold potion items and pass the ItemStack comparison below. A pair of
        // two 4-dose potions is refused because there is nothing to merge.
        if (active.m_41720_() !is ItemPotion)
            return false
        if (passive.m_41720_() !is ItemPotion)
            return false
        if (!ItemStack.m_41658_(active, passive))
            return false
        return !(getDoses(active) == 4 && getDoses(passive) == 4)
    }

    /**
     * Items other than the four potions count as 0 doses.
     */
    private fun getDoses(stack: ItemStack) = when (stack.m_41720_()) {
        ItemLibrary.item_potion_1.get() -> 1
        ItemLibrary.item_potion_2.get() -> 2
        ItemLibrary.item_potion_3.get() -> 3
        ItemLibrary.item_potion_4.get() -> 4
        else -> 0
    }

    /**
     * This is the stack's m_41613_ value times the dose count of each item.
     */
    private fun getTotalDoses(stack: ItemStack) = stack.m_41613_() * getDoses(stack)

    override fun getCraftingResult(
        active: ItemStack,
        passive: ItemStack,
        inventory: InventoryManager,
        player: Player
    ): Array<ItemStack> {
        // Example: one 3-dose and one 2-dose potion give 5 doses. That makes one 4-dose potion,
        // one 1-dose potion and 1 + 1 - 1 - 1 = 0 vials.
        val numDoses = getTotalDoses(active) + getTotalDoses(passive)
        val tag = active.m_41784_()
        val activeCount = active.m_41613_()
        val passiveCount = passive.m_41613_()

        val result = mutableListOf<ItemStack>()

        val numberOf4DosePotions = numDoses / 4
        if (numberOf4DosePotions > 0) {
            val potion4 = ItemLibrary.item_potion_4.get().getStack()
            potion4.m_41751_(tag.m_6426_())

            // The potions are split by the item's m_41741_ limit. With a limit of 16, 35 potions
            // become two stacks of 16 and one of 3.
            val fullStacks = numberOf4DosePotions / potion4.m_41741_()
            val smallStack = numberOf4DosePotions % potion4.m_41741_()
            for (i in 0..<fullStacks) {
                val stack = potion4.m_41777_()
                stack.m_41764_(stack.m_41741_())
                result += stack
            }
            if (smallStack > 0) {
                potion4.m_41764_(smallStack)
                result += potion4
            }
        }

        // A remainder of 1 to 3 picks the matching partial potion. The value is non-null only when
        // that potion was added.
        val extraItem = when (numDoses % 4) {
            1 -> ItemLibrary.item_potion_1
            2 -> ItemLibrary.item_potion_2
            3 -> ItemLibrary.item_potion_3
            else -> null
        }?.let {
            val stack = it.get().getStack()
            stack.m_41751_(tag.m_6426_())
            result += stack
        }

        // Each input container that is not refilled comes back as an empty vial. Two 1-dose
        // potions yield one 2-dose potion and one vial.
        val vials = activeCount + passiveCount - numberOf4DosePotions - (if (extraItem != null) 1 else 0)
        if (vials > 0)
            result += ItemLibrary.item_empty_vial.get().stack(vials)

        return result.toTypedArray()
    }

    /**
     * Both inputs are fully spent, because the result already covers all their doses and
     * containers.
     */
    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) {
        active.m_41764_(0)
        passive.m_41764_(0)
    }
}
