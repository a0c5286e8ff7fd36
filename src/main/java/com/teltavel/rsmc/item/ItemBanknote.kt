/*
 * Banknote item that keeps another stack in its tag under "Item" and an amount under "Count".
 * tryNote packs a WrappedStack into a note, and tryUnnote rebuilds a virtual stack with the stored
 * count. Using a note splits its count between the held note and a copy added to the player's
 * inventory. The tooltip names the stored item.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

class ItemBanknote(properties: Properties) : Item(properties) {

    override fun m_7373_(
        stack: ItemStack,
        worldIn: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        val tag = stack.m_41783_() ?: return
        val heldStack = ItemStack.m_41712_(tag.m_128469_("Item"))

        if (heldStack.m_41619_()) return

        tooltip.add(TranslatableComponent("info.banknote.item", heldStack.m_41786_()))
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val count = getHeldCount(stack)
        // With count 5, halfCount is 2: the held note keeps 2 and the copy gets 3; with count 1,
        // halfCount is 0 and the use fails.
        val halfCount = count / 2

        if (halfCount <= 0) return stack.fail

        // The copy is taken before Count is rewritten, so both notes carry the same stored item.
        val halfStack = stack.m_41777_()

        stack.m_41783_()?.m_128405_("Count", halfCount)
        halfStack.m_41783_()?.m_128405_("Count", count - halfCount)

        PlayerInventoryManager(player).addItem(halfStack)

        return stack.success
    }

    companion object {

        fun tryNote(wrapped: WrappedStack): WrappedStack {
            // A stack that is already a note is returned as is, so notes are never nested.
            if (wrapped.stack.m_41720_() == ItemLibrary.item_banknote.get()) return wrapped

            val entry = ItemLibrary.item_banknote.get()

            val note = entry.stack
            val tag = note.m_41784_()

            tag.m_128365_("Item", wrapped.toRealStack().stack.serializeNBT())
            tag.m_128405_("Count", wrapped.count)

            return note.wrapped
        }

        fun tryUnnote(wrapped: WrappedStack): WrappedStack {
            if (wrapped.stack.m_41720_() != ItemLibrary.item_banknote.get()) return wrapped

            val note = wrapped.stack
            val tag = note.m_41783_() ?: return wrapped
            // A missing or empty stored item leaves the input unchanged.
            val item = ItemStack.m_41712_(tag.m_128469_("Item")).takeIf { !it.m_41619_() } ?: return wrapped
            val count = tag.m_128451_("Count")

            return item.wrapped.toVirtualStack().also { it.count = count }
        }

        fun getHeldItem(stack: ItemStack): ItemStack {
            val tag = stack.m_41783_() ?: return ItemStack.f_41583_
            return ItemStack.m_41712_(tag.m_128469_("Item")).takeIf { !it.m_41619_() } ?: return ItemStack.f_41583_
        }

        /**
         * A stack with no tag counts as holding 0.
         */
        fun getHeldCount(stack: ItemStack): Int = stack.m_41783_()?.m_128451_("Count") ?: 0
    }
}
