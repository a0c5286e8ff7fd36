/*
 * Builds jewelry stacks whose tag names a metal kit and a gem kit, and hands right-clicks and
 * block use to whichever charm the tag names. The static helpers look those names up again in the
 * item library and the charm registry, set the charm, and count charges against the metal's
 * maxUses. Once the count reaches that bound, the charm and its counter are removed together, so
 * the jewel is left uncharmed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

/**
 * Jewelry of a metal and a gem (tags "metal" and "gem"), optionally charmed (tag "charm").
 */
open class ItemJewelry(properties: Properties) : Item(properties) {

    /**
     * Only the material names are stored, not the kits; getMetal and getGem look them up again.
     */
    fun getItem(metal: MetalItemKit, gem: GemItemKit): ItemStack = stack.apply {
        m_41784_().m_128359_(KEY_METAL, metal.materialName)
        m_41784_().m_128359_(KEY_GEM, gem.materialName)
    }

    /** Right-click and use on a block pass to the charm on the jewel. */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Succeeds only when a charm is present and its handler returns true; otherwise passes.
        return if (getCharm(stack)?.onRightClick(stack, world, player) == true) stack.success else stack.pass
    }

    override fun useOn(context: UseOnContext): InteractionResult =
        if (getCharm(context.m_43722_())?.onItemUse(context) == true) InteractionResult.SUCCESS else InteractionResult.PASS

    companion object {
        private const val KEY_METAL = "metal"
        private const val KEY_GEM = "gem"
        private const val KEY_CHARM = "charm"
        /**
         * Holds the running charge count, which is removed together with the charm when the
         * charges run out.
         */
        private const val KEY_USED = "chargesUsed"

        fun getMetal(stack: ItemStack): MetalItemKit? =
            stack.m_41783_()?.m_128461_(KEY_METAL)?.let { ItemLibrary.metalKits[it] }

        fun getGem(stack: ItemStack): GemItemKit? =
            stack.m_41783_()?.m_128461_(KEY_GEM)?.let { ItemLibrary.gemKits[it] }

        fun getCharm(stack: ItemStack): Charm? = stack.m_41783_()?.m_128461_(KEY_CHARM)?.let { Charms[it] }

        fun setCharm(stack: ItemStack, charm: Charm) = stack.m_41784_().m_128359_(KEY_CHARM, charm.name)

        /** Uses charges of the charm (bounded by the metal's maxUses); true once they ran out. */
        fun useCharges(stack: ItemStack, amount: Int, entity: LivingEntity): Boolean {
            val tag = stack.m_41784_()
            val used = tag.m_128451_(KEY_USED) + amount
            // Below the bound, the new count is saved and false is returned. With maxUses 10, a
            // stored 8 plus 1 gives 9, which is saved; the next use gives 10, which is not below
            // 10, so the charm ends. A stack with no known metal has a bound of 0 and is spent at
            // once.
            if (used < (getMetal(stack)?.maxUses ?: 0)) return false.also { tag.m_128405_(KEY_USED, used) }
            tag.m_128473_(KEY_CHARM)
            tag.m_128473_(KEY_USED)
            return true
        }
    }
}
