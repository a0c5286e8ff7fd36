/*
 * Turns a held vial stack into filled water vials when the player's view ray hits a water source
 * block. The ray traces only source fluids. A miss passes, while a block the player may not use or
 * that is not water fails. A hit returns a new item_liquid_water stack sized stack.m_41613_(), so
 * the whole held stack is converted at once.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.stats.Stats
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.gameevent.GameEvent
import net.minecraft.world.phys.HitResult

class ItemEmptyVial(properties: Properties) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        val raytraceresult = getPlayerPOVHitResult(world, player, ClipContext.Fluid.SOURCE_ONLY)
        if (raytraceresult.type != HitResult.Type.BLOCK) return stack.pass
        val blockpos = raytraceresult.blockPos
        if (!world.mayInteract(player, blockpos) || !player.mayUseItemAt(blockpos, raytraceresult.direction, stack)) return stack.fail
        val blockstate = world.getBlockState(blockpos)
        return if (blockstate.block !== Blocks.WATER) {
            stack.fail
        } else {
            player.awardStat(Stats.ITEM_USED[this])
            // Stat, sound and game event run on both sides; only the advancement trigger below is
            // limited to the server, where the player is cast to ServerPlayer.
            player.playSound(SoundEvents.BOTTLE_FILL, 1.0f, 1.0f)
            world.gameEvent(player, GameEvent.FLUID_PICKUP, blockpos)
            val filledVials = ItemLibrary.item_liquid_water.get().stack(stack.m_41613_())
            if (!world.isClientSide) {
                CriteriaTriggers.FILLED_BUCKET.trigger(player as ServerPlayer, ItemLibrary.item_liquid_water.get().stack)
            }
            filledVials.success
        }
    }

}
