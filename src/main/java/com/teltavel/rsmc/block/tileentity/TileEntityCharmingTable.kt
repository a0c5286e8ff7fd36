/*
 * Runs a charm crafting table that keeps separate state for each player, reached through
 * getInstanceData and built by the lambda given to the parent. updateRecipe records the charm a
 * player has chosen. Each tickInstance call with an item in slot 3 advances progress until the
 * data reports complete. Then the server hands over that item, and the same charm is selected
 * again so crafting repeats.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class TileEntityCharmingTable(pos: BlockPos, state: BlockState) : TileEntityMultiInventoryTickable<CharmingTableData>(
    BlockEntityLibrary.tile_entity_charming_table.get(),
    pos,
    state, 
    { CharmingTableData() }
), MenuProvider {
    
    fun updateRecipe(player: Player, charm: Charm?) {
        // The game profile id is the key, which is the same kind of UUID that getSelectedCharm
        // takes.
        val id = player.gameProfile.id
        getInstanceData(id).apply { updateRecipe(player, charm) }
    }

    override fun tickInstance(data: CharmingTableData, world: Level, player: Player): Boolean {
        //get charm
        val inv = data.inventory

        // Slot 3 holds the charm being made, and an empty slot stops progress with a false result.
        val charm = inv.getItem(3)

        if(charm.m_41619_())
            return false

        data.progress++

        if(data.complete){
            //complete recipe

            if(!world.isClientSide) {
                val manager = PlayerInventoryManager(player)
                // The slot's stack goes to the player before onRecipeComplete runs.
                manager.addItem(charm)
                data.onRecipeComplete(player)
            }

            // The current selection is applied again so the next craft makes the same charm, and
            // only then is progress reset.
            data.updateRecipe(player, data.selectedCharm)
            data.resetProgress()
        }
        
        return true
    }

    /**
     * Returns the charm selected by the specified player
     */
    fun getSelectedCharm(uuid: UUID): Charm? {
        return getInstanceData(uuid).selectedCharm
    }

    override fun createMenu(windowID: Int, pInv: net.minecraft.world.entity.player.Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCharmingTable(windowID, pInv, this)
    }

    override fun getDisplayName(): Component {
        return TranslatableComponent((ItemLibrary.block_charming_table.get() as BlockUtility).descriptionId)
    }
}
