/*
 * Defines a pouch item that holds its own item inventory and registers itself as both mass and
 * value provider, reporting zero for each. The inventory comes from the PouchProvider capability.
 * Interacting with a pouch in the main hand opens a ContainerItemInventory menu through
 * PouchContainerProvider, once skill requirements pass and the player's inventory counts exactly
 * one matching pouch. The share tag packs the stack's own tag and the serialized inventory
 * together, so both travel when the stack is synced, and readShareTag unpacks them in the same
 * layout.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.item.capability.PouchProvider
import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.ItemStackInventory
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.network.NetworkHooks

class ItemPouch(
    properties: Properties,
    override val numberOfSlots: Int,
    val requirements: SkillRequirements,
    private val validityCheck: (ItemStack) -> Boolean
) : Item(properties), ItemInventoryProvider, ValueProvider, MassProvider {
    /**
     * Each ItemPouch instance is registered as its own mass and value provider during
     * construction, so the zero values below apply as soon as it exists.
     */
    init {
        ItemMasses.setMass(this, this)
        ItemValues.setValueProvider(this, this)
    }

    override fun getMass(stack: ItemStack): Double = 0.0

    override fun getValue(stack: ItemStack): Int = 0

    /**
     * Slot access needs both the skill requirements and a count of exactly one matching pouch;
     * holding two copies makes getCount return 2, so access is refused.
     */
    override fun isItemAccessible(
        player: Player,
        container: ItemStack,
        slot: Int,
        inv: IItemHandler
    ): Boolean {
        if (!requirements.canAccess(player)) return false
        return PlayerInventoryManager(player, false).getCount(container) == 1
    }

    override fun isItemValid(slot: Int, stack: ItemStack) = validityCheck(stack)

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        // Off-hand interactions and failed requirement checks pass without effect.
        if (hand != InteractionHand.MAIN_HAND) return stack.pass
        if (!requirements.checkAndNotify(player)) return stack.pass

        val manager = PlayerInventoryManager(player, false)
        // More than one matching pouch is refused, and the notice is only sent when world.f_46443_
        // is set.
        if (manager.getCount(stack) != 1) {
            if (world.f_46443_) {
                player.m_6352_(TranslatableComponent("info.pouch.too_many"), Util.f_137441_)
            }
            return stack.pass
        }

        // The menu is opened only when world.f_46443_ is false, which is where the player is cast
        // to ServerPlayer; a stack without the item handler capability opens nothing yet still
        // returns success.
        if (!world.f_46443_) {
            stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent {
                NetworkHooks.openGui(player as ServerPlayer, PouchContainerProvider(stack, it, this))
            }
        }
        return stack.success
    }

    override fun initCapabilities(stack: ItemStack, nbt: CompoundTag?): ICapabilityProvider =
        PouchProvider(this)

    /**
     * Either key is left out when its source is null, or when the capability is not an
     * ItemStackInventory.
     */
    override fun getShareTag(stack: ItemStack): CompoundTag {
        val combined = CompoundTag()
        stack.m_41783_()?.let { combined.m_128365_(BASE_TAG, it) }
        stack.getPouchInventory()?.serializeNBT()?.let { combined.m_128365_(CAP_TAG, it) }
        return combined
    }

    /**
     * A null tag clears the stack tag and leaves the inventory alone; otherwise "base" becomes the
     * stack tag and "cap" is loaded into the pouch inventory, mirroring getShareTag.
     */
    override fun readShareTag(stack: ItemStack, nbt: CompoundTag?) {
        if (nbt == null) stack.m_41751_(nbt)
        else {
            stack.m_41751_(nbt.m_128469_(BASE_TAG))
            val cap = nbt.m_128469_(CAP_TAG)
            stack.getPouchInventory()?.deserializeNBT(cap)
        }
    }

    companion object {
        private const val BASE_TAG = "base"
        private const val CAP_TAG = "cap"

        /**
         * Yields null when the capability is absent or when its handler is not an
         * ItemStackInventory.
         */
        private fun ItemStack.getPouchInventory() =
            getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull() as? ItemStackInventory
    }

    /**
     * Builds the pouch menu from the stack and handler fetched before the GUI opens, and titles it
     * with a translation of the item's m_5524_ key.
     */
    private class PouchContainerProvider(
        private val stack: ItemStack,
        private val inv: IItemHandler,
        private val item: ItemPouch
    ) : MenuProvider {
        override fun m_7208_(
            windowId: Int,
            playerInventory: Inventory,
            playerEntity: Player
        ): AbstractContainerMenu {
            return ContainerItemInventory(windowId, playerInventory, stack, inv, item)
        }

        override fun m_5446_(): Component = TranslatableComponent(item.m_5524_())
    }
}
