/*
 * Turns one item_item_set stack into the items of the set named by its "setName" tag. matches
 * needs exactly one non-empty stack across slots 0 to 8, of that item, with a tag whose name
 * ItemSets knows. getCraftingResult runs the same lookup with non-null assertions, so it depends
 * on matches having passed for the same container.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Item set disassembly recipe. Input container has to be filled with only _one_ item set item.
 */
object ArtisanRecipeItemSetDismantle : ArtisanRecipe {
    // No particularly interesting data here :(
    override val width = 1
    override val height = 1
    override val input = arrayOf<ItemStack>()
    override val output = arrayOf<ItemStack>()

    private fun getItems(container: Container): List<ItemStack> {
        val items = mutableListOf<ItemStack>()

        // Only the first nine slots are read, and stacks for which m_41619_() is true are left
        // out.
        for (i in 0 until 9) {
            val item = container.m_8020_(i)
            if (!item.m_41619_()) items.add(item)
        }

        return items
    }

    override fun canPlayerAccess(player: Player): Boolean {
        return true
    }

    override fun matches(inventory: Container): Boolean {
        val items = getItems(inventory)

        // A set item plus any other stack, or an empty grid, fails here.
        if (items.size != 1) return false

        val item = items.first()

        if (item.m_41720_() != ItemLibrary.item_item_set.get()) return false

        // A stack without a tag names no set.
        val tag = item.m_41783_() ?: return false

        val name = tag.m_128461_("setName")

        return ItemSets.get(name) != null
    }

    override fun getCraftingResult(inventory: Container): Array<ItemStack> {
        val item = getItems(inventory).first()

        // A container that failed matches throws here.
        val tag = item.m_41783_()!!

        val name = tag.m_128461_("setName")

        val set = ItemSets.get(name)!!

        // The result keeps the order of set.items, one m_41777_() per item.
        return set.items.map { it.m_41777_() }.toTypedArray()
    }

    override fun onRecipeCompleted(inventory: Container, player: Player) {

    }

    override fun getCraftTime(inv: Container): Int {
        return 80
    }
}
