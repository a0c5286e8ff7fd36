/*
 * Points the holder to the nearest ruins of the altar for its rune kit. The search starts from the
 * player's block position, and the player is sent either the ruins' coordinates or a not-found
 * message.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemTalisman(properties: Properties, val kit: RuneItemKit) : Item(properties) {

    /** Tells the player where the nearest ruins of its altar are (server only). */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // The client only reports success; the search and the message run on the server.
        if (world.f_46443_) return stack.success
        val ruins = RuinsLocator.findNearestRuins(kit, world, BlockPos(player.position()))
        val message = ruins?.let { TranslatableComponent("info.talisman.ruins", it.x, it.y, it.z) } ?: TranslatableComponent("info.talisman.no_ruins")
        player.m_6352_(message, Util.f_137441_)
        // Fails when no ruins were found, though the player still receives the message.
        return if (ruins != null) stack.success else stack.fail
    }
}
