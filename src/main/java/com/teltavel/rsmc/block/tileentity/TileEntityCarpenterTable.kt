/*
 * Runs a crafting table that keeps separate state for each player, getting each player's
 * CarpenterTableData through getInstanceData; the lambda given to the parent builds these.
 * updateRecipe refreshes one player's current recipe. Each tickInstance call advances that data's
 * progress until the recipe's craftTime is reached. Then the server hands out the result, and both
 * sides pick the next recipe.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class TileEntityCarpenterTable(pos: BlockPos, state: BlockState) :
    TileEntityMultiInventoryTickable<CarpenterTableData>(
        BlockEntityLibrary.tile_entity_carpenter_table.get(),
        pos,
        state,
        { CarpenterTableData() }
    ), MenuProvider {

    // The player's UUID keys the instance data, so each player's recipe and progress stay apart.
    fun updateRecipe(player: Player) {
        val uuid = player.uuid
        getInstanceData(uuid).updateRecipe(player)
    }

    override fun tickInstance(data: CarpenterTableData, world: Level, player: Player): Boolean {
        val inv = data.inventory
        // With no recipe selected there is nothing to advance, and this is the only path that
        // returns false.
        val result = data.currentResult ?: return false

        data.progress++

        if (data.progress >= result.craftTime) {

            // Giving the stack and running the completion hook happen on the server only, while
            // the recipe refresh below runs on both sides.
            if (!world.isClientSide) {
                PlayerInventoryManager(player).addItem(result.stack)
                result.prefab.onRecipeCompleted(inv, player)
            }

            data.updateRecipe(player)
        }
        return true
    }

    // The menu gets the whole table rather than one player's data.
    override fun createMenu(windowID: Int, pInv: net.minecraft.world.entity.player.Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCarpenterTable(windowID, pInv, this)
    }

    override fun getDisplayName(): Component {
        return TranslatableComponent((ItemLibrary.block_carpenter_table.get() as BlockUtility).descriptionId)
    }
}
