package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.canWield
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/** Fires ammo of its type from the RSMC ammo slot. */
open class ItemProjectileLauncher(properties: Properties, val type: ProjectileType, val velocity: Float, val ticks: Long) : Item(properties) {

    /** Fires one ammo as an arrow (bolts and bolt racks as a bolt), with a launcher the player can wield, at most once per [ticks] ("lastAttack"). */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val ammo = player.rsmc.equipment.inventory[RSMCEquipmentSlot.AMMO]
        if ((ammo.m_41720_() as? ItemAmmo)?.type != type || !player.canWield(stack) || player.useCooldown("lastAttack", ticks)) return stack.fail
        if (!world.f_46443_) {
            val entity = if (type == ProjectileType.ARROW) EntityLibrary.arrow else EntityLibrary.bolt
            val projectile: EntityProjectile = entity.m_20615_(world)
            projectile.shoot(player, velocity)
            world.m_7967_(projectile)
            ammo.m_41774_(1)
        }
        return stack.success
    }
}
