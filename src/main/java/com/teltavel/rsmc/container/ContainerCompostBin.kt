package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.world.getDouble
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack

class ContainerCompostBin(
    windowId: Int,
    private val invPlayer: Inventory,
    private val handler: TileEntityCompostBin
) : AbstractContainerMenu(ContainerLibrary.compost_bin, windowId) {

    init {

        // The bin keeps a separate inventory for each player, keyed by profile id, so two players
        // at one bin see separate slots.
        val uuid = invPlayer.player.gameProfile.id
        val inventory = handler.getInventory(uuid)


        // Input slot and visual output slot
        this.addSlot(
            SlotLambda(
                inventory,
                0, 34, 35,
                onChange = {
                    handler.updateRecipe(invPlayer.player)
                },
                shouldPlayerPlace = { true }
            )
        )
        // Slot 1 is index 1 here, so player slots start at index 2. The index ranges in
        // quickMoveStack depend on this order.
        this.addSlot(SlotVisual(inventory, 1, 126, 35))

        // Player inventory
        addPlayerSlots(invPlayer, 8, 84) { addSlot(it) }
    }

    // Checks if the container is still valid for the provided player
    // Basically just if they're still in range of the compost bin
    override fun stillValid(player: Player): Boolean {

        // If the block at the position is no longer a compost bin, the menu closes even when the
        // player is in range.
        return if(player.level.getBlockState(handler.blockPos).block is BlockCompostBin) {
            // The distance is measured to the block centre, and 64.0 is 8 blocks squared.
            player.distanceToSqr(
                handler.blockPos.getDouble().add(0.5, 0.5, 0.5)
            ) <= 64.0
        } else {
            false
        }
    }


    /**
     * Progress is looked up with the same profile id as the inventory, so each player sees their
     * own progress.
     */
    val progressFloat get() = handler.getProgressFloat(invPlayer.player.gameProfile.id)

    // Handles quick move
    override fun quickMoveStack(playerEntity: Player, index: Int): ItemStack {

        val slot = this.getSlot(index) ?: return ItemStack.EMPTY
        val slotStack = slot.item
        if (slotStack.m_41619_()) return ItemStack.EMPTY
        // The copy keeps the stack as it was before the move, because slotStack shrinks as items
        // are moved out of it.
        val clickedStack = slotStack.m_41777_()
        // Try transferring from tile entity into the player
        if (index == 0) {
            // Try moving from element -> inventory
            if (!this.moveItemStackTo(slotStack, 2, 38, false)) {
                return ItemStack.EMPTY
            }
        } else {
            // Try moving from inventory -> element first
            if (!moveItemStackTo(slotStack, 0, 1, false)) {
                // Move within inventory
                // If itemstack is in hotbar, move to inventory
                val i = if (2 <= index && index < 2 + 27) 29 to 38 else 2 to 29
                if (!this.moveItemStackTo(slotStack, i.first, i.second, false)) {
                    return ItemStack.EMPTY
                }
            }
        }
        // A fully moved stack empties the slot. A partial move only marks the slot changed.
        if (slotStack.m_41619_()) {
            slot.set(ItemStack.EMPTY)
        } else {
            slot.setChanged()
        }
        return clickedStack
    }
}
