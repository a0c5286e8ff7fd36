/*
 * Fruit item whose use juices fruit, each with a vial of water, into its kit's liquid. Each use is
 * limited by its skill requirements, a "lastJuice" cooldown and JuiceFruitEvent.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FruitItemKit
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

/** Fruit that can be juiced into the kit's liquid. */
class ItemFruit(properties: Properties, val requirements: SkillRequirements, val kit: FruitItemKit) : Item(properties) {

    /**
     * Juices up to 1 + Herblore/10 fruit, each with a vial of water (the liquid's value is fruit plus
     * water), once the "lastJuice" cooldown has run out.
     */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail
        val now = world.m_46467_()
        if (player.getCooldown("lastJuice") > now) return stack.fail
        val skill = player.getRsmc().skills[Skills.HERBLORE]
        // At Herblore 25 the event starts with amount 1 + 25 / 10 = 3, using integer division.
        val event = JuiceFruitEvent(player, 1 + skill.effectiveLevel / 10, skill.getCooldown(40L))
        if (MinecraftForge.EVENT_BUS.post(event)) return stack.fail
        player.setCooldown("lastJuice", now + event.cooldown)
        val inv = PlayerInventoryManager(player)
        val water = ItemLibrary.item_liquid_water.get().stack
        // The amount is capped by the water held: with amount 3 and only 2 water, at most 2 fruit
        // are taken.
        val wanted = minOf(event.amount, inv.getCount(water))
        // Used is the count wanted minus the shortfall that consumeItem reports, so only the fruit
        // actually taken use water.
        val used = wanted - inv.consumeItem(stack, wanted)
        inv.consumeItem(water, used)
        inv.addItem(kit.liquid.stack(used))
        // Experience scales with the count used and is applied only on the server, while both
        // sides move the items and set the cooldown.
        if (!world.f_46443_) requirements.applyAll(player, used.toDouble())
        // Reads the hand again, because consuming may have changed or emptied the held stack.
        return player.m_21120_(hand).success
    }
}
