/*
 * Runs per-player smithing at an anvil. Each player has their own AnvilData, looked up by player
 * id, which holds an inventory, a current recipe and accumulated progress. Callers add hits
 * through updateProgress. Once the total reaches the required count, which ItemProgressEvent
 * listeners may adjust, a CraftItemEvent is posted. On the server, if the event is not cancelled,
 * a random roll against its success chance decides whether the outputs reach the player. Inputs
 * are then consumed, progress resets and the recipe is resolved again.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.container.ContainerSmithingAnvil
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
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class TileEntityAnvil(
    pos: BlockPos,
    state: BlockState
) : TileEntityMultiInventory<AnvilData>(
    BlockEntityLibrary.tile_entity_anvil.get() as BlockEntityType<*>,
    pos,
    state,
    { AnvilData() }), MenuProvider {

    // Re-resolves the recipe stored in this player's own instance data, found by the player's
    // UUID.
    fun updateRecipe(player: Player) {
        val id = player.uuid
        getInstanceData(id).updateRecipe(player)
    }

    /**
     * Adds progress to the player's current recipe and crafts the
     * result once the required progress has been reached.
     *
     * @param player The player who has triggered the craft event.
     * @param amount The amount of progress to add.
     *
     * @return False if there is no world or no current recipe.
     */
    fun updateProgress(player: Player, amount: Int): Boolean {
        val world = level ?: return false

        // Instance data is found here by the game profile id, while updateRecipe uses player.uuid.
        // Progress only lands on the recipe chosen there when both ids resolve to the same entry.
        val id = player.gameProfile.id
        val data = getInstanceData(id)
        val inv = data.inventory
        val recipe = data.currentRecipe ?: return false
        // Progress is added before the threshold check. For example, 3 plus an amount of 2 against
        // 5 required hits goes straight on to crafting in this same call.
        data.progress += amount

        // Call progress event
        val progressEvent = ItemProgressEvent(player, RecipeType.ANVIL, recipe.getRequiredHits(inv))
        // Listeners may change requiredProgress, so the check below compares against the event's
        // value and not the recipe's raw hit count.
        MinecraftForge.EVENT_BUS.post(progressEvent)

        if (data.progress < progressEvent.requiredProgress) {
            // Partial progress still marks the entity dirty, so the accumulated count is saved.
            setChanged()
            return true
        }

        // Call craft event
        val craftEvent = CraftItemEvent(
            player,
            RecipeType.ANVIL,
            recipe.getCraftingResult(inv)
        )
        // post returns true when a listener cancels the craft. A cancelled craft skips both output
        // and item consumption, but progress still resets below.
        val cancelled = MinecraftForge.EVENT_BUS.post(craftEvent)
        if (!cancelled && !world.isClientSide) {
            // Add items to player inventory
            if (world.random.nextDouble() < craftEvent.success) {

                val playerInv = PlayerInventoryManager(player, true)
                craftEvent.output.forEach {
                    playerInv.addItem(it)
                }
                recipe.onRecipeCompleted(inv, player)
            }

            // Inputs are consumed even when the success roll fails.
            data.consumeItems()
        }
        data.resetProgress()
        // Resolving the recipe again after the reset picks the next recipe from whatever the
        // inventory now holds.
        data.updateRecipe(player)
        setChanged()
        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerSmithingAnvil(windowID, pInv, this)
    }

    override fun getDisplayName(): Component =
        TranslatableComponent((ItemLibrary.block_smithing_anvil.get() as BlockAnvil).descriptionId)
}
