/*
 * Handles right-clicks on blocks. When the held item and the clicked block match a WorldRecipe,
 * the event is cancelled on both sides, and on the server one held item is taken and the recipe's
 * outputs are added to the player's inventory.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * A tool used on a block in the world: one tool is used up and the outputs are given.
 */
class WorldRecipe(val tool: Item, val block: Block, val outputs: () -> Array<ItemStack>)

object WorldRecipes {
    /**
     * outputs is a function and is called once per use.
     */
    private val recipes = listOf(WorldRecipe(Items.f_42446_, Blocks.f_49992_, SandBucketStacks))

    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        val player = event.player
        val stack = event.itemStack
        val block = event.world.m_8055_(event.pos).m_60734_()
        val recipe = recipes.firstOrNull { it.tool == stack.m_41720_() && it.block == block } ?: return
        // Cancelling before the side check stops the click's normal handling on the client too,
        // while only the server changes items.
        event.isCanceled = true
        if (event.world.f_46443_) return
        stack.m_41764_(stack.m_41613_() - 1)
        recipe.outputs().forEach { PlayerInventoryManager(player).addItem(it) }
    }
}
