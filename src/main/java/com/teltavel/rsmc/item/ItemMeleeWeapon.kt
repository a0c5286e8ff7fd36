package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.combat.canWield
import com.teltavel.rsmc.skill.combat.getSpecialAttack
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

open class ItemMeleeWeapon(properties: Properties) : Item(properties) {
    /** Used with the special attack on, the wield requirements met and the energy for it, a weapon whose special acts on right-click (Rampage) spends it. */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val special = getSpecialAttack(stack)
        if (world.f_46443_ || special == null || player.getRsmc().specialState == SpecialAttackState.INACTIVE ||
            !player.canWield(stack) || !special.canUse(player) || !special.onRightClick(player)) return stack.pass
        SpecialAttackHelper.useAttack(player, special)
        return stack.success
    }
}
