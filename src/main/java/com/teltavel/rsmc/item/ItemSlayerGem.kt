/*
 * Defines an item that, when used by a player who meets its skill requirements, updates that
 * player's slayer tasks for its key on the server. It then sends the player a message to open the
 * slayer menu. The client side only reports success.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor

class ItemSlayerGem(properties: Properties, private val requirements: SkillRequirements, private val key: String) : Item(properties) {
    override fun isEnchantable(stack: ItemStack): Boolean {
        return true
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // checkAndNotify gates both sides. If it fails, the result is fail and neither tasks nor
        // packets are touched.
        return if (requirements.checkAndNotify(player)) {
            if (world.isClientSide) {
                return stack.success
            } else {
                player.getRsmc().slayer.updateTasks(key, player)
                // The cast to ServerPlayer depends on this branch running only when the world is
                // not client-side.
                RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayer }, OpenSlayerMenuMessage(stack.m_41778_(), key))
                return stack.success
            }
        } else stack.fail
    }
}
