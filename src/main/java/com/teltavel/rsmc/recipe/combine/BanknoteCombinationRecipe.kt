/*
 * Merges an item, or a second note of the same item, into a banknote. split works out which stack
 * is the note, what the other stack adds and whether it may be added. All three recipe steps rerun
 * it and back off when it returns null. The result is a single note holding the summed count;
 * completion takes one note, then either the whole other stack or one other note.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * A banknote used with the item it holds (or with another note of that item) takes it in: the
 * result is one note holding both amounts.
 */
object BanknoteCombinationRecipe : CombinationRecipe {
    override fun getInputs() = ItemLibrary.item_banknote.get().stack to ItemLibrary.item_banknote.get().stack
    override fun getOutputs() = arrayOf(ItemLibrary.item_banknote.get().stack)
    override fun getCraftTime() = 0L

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: Player) = true

    private fun isNote(stack: ItemStack) = stack.m_41720_() == ItemLibrary.item_banknote.get()

    /** The note, the other stack, and the item the other stack adds. */
    private fun split(active: ItemStack, passive: ItemStack): Triple<ItemStack, ItemStack, ItemStack>? {
        // When both stacks are notes, active is treated as the note and passive as the one merged
        // into it.
        val (note, other) = if (isNote(active)) active to passive else if (isNote(passive)) passive to active else return null
        val added = if (isNote(other)) ItemBanknote.getHeldItem(other) else other
        val held = ItemBanknote.getHeldItem(note)
        // Both held items must be non-empty and the same item, and ItemStack.m_41658_ must pass
        // for the pair.
        if (added.m_41619_() || held.m_41619_() || held.m_41720_() != added.m_41720_() || !ItemStack.m_41658_(held, added)) return null
        return Triple(note, other, added)
    }

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) = split(active, passive) != null

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player): Array<ItemStack> {
        val (note, other) = split(active, passive) ?: return arrayOf()
        // A note holding 50 plus a loose stack of 14 of that item gives 64; two notes holding 50
        // and 30 give 80.
        val count = ItemBanknote.getHeldCount(note) + if (isNote(other)) ItemBanknote.getHeldCount(other) else other.m_41613_()
        return arrayOf(note.m_41777_().apply { m_41764_(1); m_41784_().m_128405_("Count", count) })
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: Player) {
        val (note, other) = split(active, passive) ?: return
        note.m_41764_(note.m_41613_() - 1)
        // A loose stack is emptied whole, since its full count went into the note; a second note
        // loses just one.
        other.m_41764_(if (isNote(other)) other.m_41613_() - 1 else 0)
    }
}
