/*
 * Fishing tool whose use traces the player's view to a water source block, picks a fishing recipe
 * for that block and biome, and limits tries with the "lastFishTime" cooldown. Both sides set the
 * cooldown after CatchFishEvent is posted, but only the server rolls the catch and fills the
 * inventory.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.phys.HitResult
import net.minecraftforge.common.MinecraftForge

/** Fishing tool: fishes at water through FishingRecipes. */
class ItemFishingBase(properties: Properties) : Item(properties) {
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // SOURCE_ONLY makes the trace stop at fluid source blocks, so the hit can be the water
        // itself rather than the block under it.
        val hit = getPlayerPOVHitResult(world, player, ClipContext.Fluid.SOURCE_ONLY)
        if (hit.type != HitResult.Type.BLOCK) return stack.pass
        // With no biome or no matching recipe the use fails instead of passing on.
        val biome = world.m_204166_(hit.blockPos)?.m_203334_() ?: return stack.fail
        val recipe = FishingRecipes.pick(player, this, world.m_8055_(hit.blockPos).m_60734_(), biome, world.f_46441_) ?: return stack.fail
        val time = world.m_46467_()
        // As for cooking, the stored cooldown is the earliest game time of the next try.
        if (player.getCooldown("lastFishTime") > time) return stack.fail
        val skill = player.rsmc.skills.getSkill(Skills.FISHING)
        val event = CatchFishEvent(player, skill.getCooldown(40))
        if (MinecraftForge.EVENT_BUS.post(event)) return stack.fail
        // Stored as an absolute game time: at time 1000 with a cooldown of 40, the next try is
        // allowed from 1040.
        player.setCooldown("lastFishTime", time + event.cooldown)
        // The client returns here after setting its local cooldown, so the roll and the loot
        // happen once, on the server.
        if (world.f_46443_) return stack.success
        // The catch chance is 0.5 at the required level and rises by successRate percent a level above it.
        val required = recipe.requirements.getRequirement(Skills.FISHING)?.level ?: 0
        val context = DropTableContext(player, player, world.f_46441_, 0f)
        // For example, successRate 2 at level 15 with level 10 required gives 0.5 + 2 × 5 / 100 =
        // 0.6. The drop must also be valid in the context.
        if (world.f_46441_.nextDouble() < 0.5 + recipe.successRate * (skill.effectiveLevel - required) / 100.0 && recipe.drop.isValid(context)) {
            // The drop's scripts give the recipe's experience.
            recipe.drop.onUse(context)
            recipe.drop.getItems(context).forEach(PlayerInventoryManager(player)::addItem)
        }
        return stack.success
    }
}
