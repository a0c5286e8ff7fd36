package com.teltavel.rsmc.util.inventory

import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.CapabilityItemHandler

/**
 * The player's inventory, and with [includePouches] also the contents of the pouches in it.
 */
class PlayerInventoryManager(private val player: Player, private val includePouches: Boolean = true) : InventoryManager() {
    override val stacks: List<ItemStack>
        get() {
            val inv = player.m_150109_()
            val own = (0 until inv.m_6643_()).map { inv.m_8020_(it) }
            if (!includePouches) return own
            val pouched = own.flatMap { stack ->
                val handler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull() as? ItemStackInventory
                handler?.let { h -> (0 until h.slots).map { h.getStackInSlot(it) } } ?: emptyList()
            }
            return own + pouched
        }

    /** What does not fit is dropped at the player. */
    override fun addItem(stack: ItemStack) {
        if (!player.m_36356_(stack) && !stack.m_41619_()) player.m_36176_(stack, false)
    }
}
