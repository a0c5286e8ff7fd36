/*
 * Runs a smelter whose SmelterData is kept per player, with the recipe re-read from that player's
 * inventory before each tick. Progress counts toward the recipe's cook time, which Forge listeners
 * may adjust. At the limit, a CraftItemEvent carries the recipe's result and success rate. A
 * random roll then decides whether outputs go to the player. The inventory is consumed and the
 * cycle restarts. ContainerSmelter is opened through MenuProvider.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class TileEntitySmelter(pos: BlockPos, state: BlockState)
    : TileEntityMultiInventoryTickable<SmelterData>(BlockEntityLibrary.tile_entity_smelter.get(), pos, state, ::SmelterData), MenuProvider {

    fun updateRecipe(player: Player) {
        getInstanceData(player.m_142081_()).updateRecipe(player)
    }

    override fun tickInstance(data: SmelterData, world: Level, player: Player): Boolean {
        // The refresh comes first so currentRecipe matches the inventory as it is now.
        data.updateRecipe(player)

        val storage = data.inventory

        // If no valid recipe, don't do anything.
        val recipe = data.currentRecipe ?: return false

        // A null recipe returns before this line, so progress stays where it was.
        data.progress += 1

        // Update processing progress
        val progressEvent = ItemProgressEvent(
            player,
            RecipeType.SMELTER,
            recipe.getCookTime(storage)
        )
        // requiredProgress starts at getCookTime for this inventory; the comparison below uses
        // whatever listeners leave in it.
        MinecraftForge.EVENT_BUS.post(progressEvent)
        if (data.progress < progressEvent.requiredProgress)
            return false

        val craftEvent = CraftItemEvent(
            player,
            RecipeType.SMELTER,
            recipe.getCraftingResult(storage),
            recipe.getSuccessRate(storage, player)
        )
        val cancelled: Boolean = MinecraftForge.EVENT_BUS.post(craftEvent)
        // A cancelled event or f_46443_ true skips outputs and consumption, but progress is still
        // reset below.
        if (!cancelled && !world.f_46443_) {
            if (world.f_46441_.nextDouble() < craftEvent.success) {
                val inv = PlayerInventoryManager(player)
                for (i in craftEvent.output) {
                    inv.addItem(i)
                }
                // onRecipeCompleted runs only after a successful roll, once outputs have been
                // added.
                recipe.onRecipeCompleted(storage, player)
            }

            // Consumption also happens when the roll fails.
            data.consumeItems()

        }

        data.resetProgress()
        // The recipe is recomputed from the now-consumed inventory, so the next tick may find none
        // and stop.
        data.updateRecipe(player)

        return true
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerSmelter(windowID, pInv, this)
    }

    override fun m_5446_(): Component {
        // The cast throws if the registered block is not a BlockSmelter.
        val block = ItemLibrary.block_smelter.get() as BlockSmelter
        return TranslatableComponent(block.m_7705_())
    }
}
