package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityMultiInventory
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.ItemStack

/**
 * A station menu over the player's own inventory of the block entity: input slots at the given
 * positions, then the preview slot, then the player's slots at (8, 84).
 */
abstract class ContainerStation(
    type: MenuType<*>,
    windowId: Int,
    protected val invPlayer: Inventory,
    private val te: TileEntityMultiInventory<*>,
    inputs: List<Pair<Int, Int>>,
    preview: Pair<Int, Int>,
    onChange: () -> Unit
) : AbstractContainerMenu(type, windowId) {
    private val size = inputs.size + 1

    init {
        val inventory = te.getInventory(invPlayer.f_35978_.m_142081_())
        inputs.forEachIndexed { i, (x, y) -> m_38897_(SlotLambda(inventory, i, x, y, onChange = onChange)) }
        m_38897_(SlotVisual(inventory, inputs.size, preview.first, preview.second))
        addPlayerSlots(invPlayer, 8, 84) { m_38897_(it) }
    }

    val progressFloat get() = te.getProgressFloat(invPlayer.f_35978_.m_142081_())

    /** Valid while the block entity is still there and the player within 8 blocks of it. */
    override fun m_6875_(player: Player): Boolean {
        val pos = te.m_58899_()
        return player.f_19853_.m_7702_(pos) === te &&
            player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0
    }

    /** Inputs go to the player; player stacks go to the inputs. */
    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        val stack = slot.m_7993_()
        if (stack.m_41619_()) return ItemStack.f_41583_
        val copy = stack.m_41777_()
        val moved = if (index < size) m_38903_(stack, size, size + 36, true) else m_38903_(stack, 0, size - 1, false)
        if (!moved) return ItemStack.f_41583_
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_) else slot.m_6654_()
        return copy
    }
}
