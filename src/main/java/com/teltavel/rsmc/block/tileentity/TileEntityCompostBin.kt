/*
 * Turns items in slot 0 into compost for each player separately, using per-player CompostBinData
 * from getInstanceData. updateRecipe finds the compost block of the BlockCompostBin this entity
 * sits in and passes it to that player's data. Once progress completes, the server gives the
 * player what slot 1 holds, adds 10 farming XP and consumes the inputs. After that, progress is
 * reset and the recipe worked out again.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class TileEntityCompostBin(pos: BlockPos, state: BlockState) : TileEntityMultiInventoryTickable<CompostBinData>(
    BlockEntityLibrary.tile_entity_compost_bin.get(),
    pos,
    state,
    { CompostBinData() }
), MenuProvider {

    fun updateRecipe(player: Player){

        // If the block is not a BlockCompostBin, or has no compost block, the call does nothing.
        val block = (blockState.block as? BlockCompostBin)?.compostBlock ?: return

        val id = player.gameProfile.id
        getInstanceData(id).updateRecipe(block)
    }

    override fun tickInstance(data: CompostBinData, world: Level, player: Player): Boolean {

        val inv = data.inventory

        // Slot 0 is the input, and while it is empty no progress is made and false is returned.
        if(inv.getItem(0).m_41619_())
            return false

        data.progress++

        if(data.complete){
            //complete recipe

            if(!world.isClientSide) {

                // The output slot's stack passes through m_41777_ before it is given, and
                // consumeItems runs only afterwards.
                val output = inv.getItem(1).m_41777_()

                PlayerInventoryManager(player).addItem(output)

                player.getRsmc().skills.getSkill(Skills.FARMING).addXP(10.0, player)

                data.consumeItems()
            }

            data.resetProgress()

            // This is the same lookup as in updateRecipe, and if it fails the tick ends with true
            // and no new recipe.
            data.updateRecipe((blockState.block as? BlockCompostBin)?.compostBlock ?: return true)
        }

        return true
    }

    override fun createMenu(windowID: Int, pInv: net.minecraft.world.entity.player.Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCompostBin(windowID, pInv, this)
    }

    override fun getDisplayName(): Component {
        // The name comes from the block actually placed, not from a fixed library entry.
        return TranslatableComponent(blockState.block.descriptionId)
    }
}
