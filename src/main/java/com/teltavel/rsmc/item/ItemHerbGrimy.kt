/*
 * Grimy herb whose use turns held grimy herbs into the kit's clean herb, one for one. Each use is
 * limited by its requirements, a "lastClean" cooldown and CleanHerbEvent.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

/** Grimy herb, cleaned into the kit's clean herb. */
class ItemHerbGrimy(properties: Properties, val requirements: SkillRequirements, val kit: HerbItemKit) : Item(properties) {

    /** Cleans up to 1 + Herblore/10 herbs once the "lastClean" cooldown has run out, as sacrificing does. */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail
        val now = world.m_46467_()
        if (player.getCooldown("lastClean") > now) return stack.fail
        val skill = player.getRsmc().skills[Skills.HERBLORE]
        // At Herblore 34 the amount starts at 1 + 34 / 10 = 4, before listeners change it.
        val event = CleanHerbEvent(player, 1 + skill.effectiveLevel / 10, skill.getCooldown(40L))
        if (MinecraftForge.EVENT_BUS.post(event)) return stack.fail
        // The cooldown is stored as an absolute game time: at time 500 with a cooldown of 40,
        // cleaning is allowed again from 540.
        player.setCooldown("lastClean", now + event.cooldown)
        val inv = PlayerInventoryManager(player)
        // If 4 are asked for and 3 grimy herbs are held, consumeItem leaves 1 untaken, so 3 are
        // cleaned.
        val used = event.amount - inv.consumeItem(stack, event.amount)
        inv.addItem(kit.clean.stack(used))
        // Experience scales with the count cleaned and is applied only on the server.
        if (!world.f_46443_) requirements.applyAll(player, used.toDouble())
        // Reads the hand again, because consuming may have emptied the held stack.
        return player.m_21120_(hand).success
    }
}
