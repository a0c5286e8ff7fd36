/*
 * Runs a crucible that keeps separate CrucibleData for each player, fetched through
 * getInstanceData with a key taken from the player. While a stack sits at index 3 of that data's
 * inventory, each tick adds progress until Forge listeners' requiredProgress is met. Then a
 * CraftItemEvent is posted, a random roll decides whether outputs go to the player, and the cycle
 * resets. It also opens ContainerCrucible as a MenuProvider.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class TileEntityPotionCrucible(pos: BlockPos, state: BlockState) :
    TileEntityMultiInventoryTickable<CrucibleData>(BlockEntityLibrary.tile_entity_crucible.get(), pos, state, ::CrucibleData),
    MenuProvider {

    /**
     * Refreshes only the calling player's own instance; other players' data is left as it is.
     */
    fun updateRecipe(player: Player) {
        val instanceData = getInstanceData(player.m_142081_())
        instanceData.updateRecipe(player)
    }

    override fun tickInstance(data: CrucibleData, world: Level, player: Player): Boolean {
        val storage: Container = data.inventory

        //If holding no flask, don't update
        val stack = storage.m_8020_(3)
        // This returns before progress changes, so an empty slot pauses the count rather than
        // clearing it.
        if (stack.m_41619_()) return false

        data.progress += 1

        // Update processing progress
        val progressEvent = ItemProgressEvent(
            player,
            RecipeType.CRUCIBLE,
            100
        )
        MinecraftForge.EVENT_BUS.post(progressEvent)
        // Progress is raised before the event, and listeners may change the default of 100; if
        // progress starts at 0 and nothing changes it, the 100th tick with a stack is the first to
        // pass.
        if (data.progress < progressEvent.requiredProgress)
            return false

        val craftEvent = CraftItemEvent(
            player,
            RecipeType.CRUCIBLE,
            arrayOf(stack)
        )
        val cancelled: Boolean = MinecraftForge.EVENT_BUS.post(craftEvent)
        // Outputs and item use need both an uncancelled event and f_46443_ false; otherwise the
        // cycle still ends below with nothing consumed.
        if (!cancelled && !world.f_46443_) {
            // nextDouble lies in [0, 1), so a success of 0.25 passes about one roll in four, and 1
            // or more always passes.
            if (world.f_46441_.nextDouble() < craftEvent.success) {
                val inv = PlayerInventoryManager(player)
                for (i in craftEvent.output) {
                    inv.addItem(i)
                }
                data.onComplete(player)
            }

            // Items are consumed even when the roll fails.
            data.consumeItems()

        }

        // Reset and recipe refresh run for every finished cycle, cancelled or not.
        data.resetProgress()
        data.updateRecipe(player)

        return true
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu {
        return ContainerCrucible(windowID, pInv, this)
    }

    override fun m_5446_(): Component {
        // The cast throws if the registered block is not a BlockUtility.
        return TranslatableComponent((ItemLibrary.block_potion_crucible.get() as BlockUtility).m_7705_())
    }
}
