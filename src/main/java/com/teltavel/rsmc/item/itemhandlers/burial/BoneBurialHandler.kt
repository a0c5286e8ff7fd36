/*
 * Gives a bone's prayer reward after posting BuryBonesEvent, so listeners can cancel the burial or
 * change how many times the reward applies.
 */
package com.teltavel.rsmc.item.itemhandlers.burial

import com.teltavel.rsmc.event.skill.BuryBonesEvent
import com.teltavel.rsmc.item.ItemBonesLegacy
import com.teltavel.rsmc.item.ItemRemains
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge

/** Burying bones gives prayer experience (BuryBonesEvent amount). */
object BoneBurialHandler : BurialHandler {
    /** One bone is used; its prayer reward is given [BuryBonesEvent.amount] times. */
    override fun bury(player: Player, stack: ItemStack, ground: BlockPos) {
        // Remains give requirements for each stack, while legacy bones give a fixed set; any other
        // item is left untouched.
        val requirements = when (val item = stack.m_41720_()) {
            is ItemRemains -> item.getRequirements(stack)
            is ItemBonesLegacy -> item.requirements
            else -> return
        }
        val event = BuryBonesEvent(player, 1)
        // A cancelled event leaves the bone unused and gives nothing.
        if (MinecraftForge.EVENT_BUS.post(event)) return
        stack.m_41774_(1)
        requirements.applyAll(player, event.amount)
    }
}
