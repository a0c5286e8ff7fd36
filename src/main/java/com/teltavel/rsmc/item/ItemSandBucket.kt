/*
 * Defines an item that, on interaction, swaps one of itself for an Items.f_42446_ stack and plays
 * a sound with a randomized pitch.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

class ItemSandBucket(
    properties: Properties
) : Item(properties) {

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        // Inventory changes happen only when world.f_46443_ is false, and the new item is added
        // before one of the held stack is consumed.
        if (!world.f_46443_) {
            val inv = PlayerInventoryManager(player)
            inv.addItem(Items.f_42446_.stack)
            inv.consumeItem(stack, 1)
        }
        // The sound plays regardless of world.f_46443_, with a pitch ranging from 0.75 to 1.25.
        world.m_7785_(
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            SoundEvents.f_12332_,
            SoundSource.AMBIENT,
            1.0f,
            0.75f + world.f_46441_.nextFloat() * 0.5f,
            false
        )

        return stack.success
    }
}
