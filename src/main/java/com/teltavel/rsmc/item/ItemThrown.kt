/*
 * Throws the held item as a projectile of a supplied entity type at a fixed speed of 1.5. Each
 * throw is gated by the wield requirements and the shared "lastAttack" cooldown, and uses up one
 * of the stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.canWield
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/** Throws itself as a projectile. */
class ItemThrown(
    properties: Properties,
    val color: Int,
    val cooldown: Long,
    val entity: () -> EntityType<EntityProjectile>
) : Item(properties) {

    /** Throws one if the player can wield it, at most once per [cooldown] ticks (the "lastAttack" cooldown). */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // These checks run on both sides, so client and server agree on failure; a true result
        // from useCooldown means the player must still wait.
        if (!player.canWield(stack) || player.useCooldown("lastAttack", cooldown)) return stack.fail
        if (!world.f_46443_) {
            // The entity type is taken from the function at each throw, not when the item is
            // built.
            world.m_7967_(entity().m_20615_(world).apply { shoot(player, 1.5f) })
            PlayerInventoryManager(player).consumeItem(stack, 1)
        }
        return stack.success
    }
}
