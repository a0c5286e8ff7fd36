/*
 * Runs timed, per-player crafting at the artisan table. The tickable base hands tickInstance one
 * player's ArtisanTableData. Each call re-resolves the recipe, adds one unit of progress and
 * compares the total against the craft time, which ItemProgressEvent listeners may adjust. At the
 * threshold, a CraftItemEvent settles cancellation, outputs and success chance, as on the anvil,
 * but progress here is driven by ticks rather than hits. A true result marks a finished cycle.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.container.ContainerArtisanTable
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
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class TileEntityArtisanTable(
    pos: BlockPos,
    state: BlockState
) : TileEntityMultiInventoryTickable<ArtisanTableData>(
    BlockEntityLibrary.tile_entity_artisan_table.get() as BlockEntityType<*>,
    pos,
    state,
    { ArtisanTableData() }), MenuProvider {

    fun updateRecipe(player: Player) {
        val id = player.uuid
        getInstanceData(id).updateRecipe(player)
    }

    /**
     * @param player The player who has triggered the craft event.
     *
     * @return True if the progress cycle has been completed.
     */
    override fun tickInstance(data: ArtisanTableData, world: Level, player: Player): Boolean {
        // The recipe is resolved on every tick, so inventory changes take effect at once. If
        // nothing matches, progress is left alone and false is returned.
        data.updateRecipe(player)

        val inv = data.inventory
        val recipe = data.currentRecipe ?: return false
        // Each call adds one unit, so a craft time of 40 completes on the 40th call made while a
        // recipe is present.
        data.progress += 1

        val progressEvent = ItemProgressEvent(player, RecipeType.ARTISAN, recipe.getCraftTime(inv))
        MinecraftForge.EVENT_BUS.post(progressEvent)

        if (data.progress < progressEvent.requiredProgress) {
            // Unlike the anvil path, this method makes no setChanged call.
            return false
        }

        val craftEvent = CraftItemEvent(
            player,
            RecipeType.ARTISAN,
            recipe.getCraftingResult(inv)
        )
        val cancelled = MinecraftForge.EVENT_BUS.post(craftEvent)

        if (!cancelled && !world.isClientSide) {
            if (world.random.nextDouble() < craftEvent.success) {
                // This PlayerInventoryManager is built without the second argument that the anvil
                // passes as true.
                val playerInv = PlayerInventoryManager(player)
                craftEvent.output.forEach {
                    playerInv.addItem(it)
                }
                recipe.onRecipeCompleted(inv, player)
            }
            // Inputs are consumed whether or not the roll passed. Cancelled or client-side
            // completions consume nothing.
            data.consumeItems()
        }

        // Progress resets even after a cancel, so a cancelled craft starts again from zero on the
        // next call.
        data.resetProgress()
        return true
    }

    override fun createMenu(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerArtisanTable(windowID, pInv, this)
    }

    override fun getDisplayName(): Component =
        TranslatableComponent((ItemLibrary.block_artisan_table.get() as BlockUtility).descriptionId)
}
