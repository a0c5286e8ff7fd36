package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

/**
 * A potion of some doses; using a dose leaves next (down to the empty vial).
 */
class ItemPotion(properties: Properties, val doses: Int, val next: Item, val keepTag: Boolean = true) : Item(properties) {

    fun makePotion(effect: String, color: Int, staticPotency: Int, dynamicPotency: Double): ItemStack = stack {
        cTag {
            m_128359_("effect", effect)
            cInt("color", color)
            cInt("staticPotency", staticPotency)
            cDouble("dynamicPotency", dynamicPotency)
        }
    }

    /**
     * The ingredient gives the effect and colour, the liquid and herb add their potencies; an input
     * that is no liquid, herb or ingredient gives no potion.
     */
    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack {
        val l = liquid.getLiquid() ?: return ItemStack.f_41583_
        val h = herb.getHerb() ?: return ItemStack.f_41583_
        val i = ingredient.getIngredient() ?: return ItemStack.f_41583_
        return makePotion(i.effect, i.color, l.staticPotency + h.staticPotency, l.dynamicPotency + h.dynamicPotency)
    }

    fun makePotion(liquid: Item, herb: Item, ingredient: Item) = makePotion(liquid.stack, herb.stack, ingredient.stack)

    /** The effect in the stack's tag with its potencies; null when the tag names no known effect. */
    fun getEffect(stack: ItemStack): PotionEffectInstance? = stack.m_41783_()?.let { tag ->
        PotionEffects[tag.m_128461_("effect")]?.let { PotionEffectInstance(it, tag.m_128451_("staticPotency"), tag.m_128459_("dynamicPotency")) }
    }

    /** Drinks a dose on the server. */
    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        if (world.f_46443_) return stack.success
        val effect = getEffect(stack) ?: return stack.fail
        return if (useDose(player, stack, effect.onConsume(player.getWrapped(), WorldWrapper(world)), true)) player.m_21120_(hand).success else stack.fail
    }

    /** Uses a dose on the block; when nothing happens, drinking may follow. */
    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val world = context.m_43725_()
        if (world.f_46443_) return InteractionResult.PASS
        val effect = getEffect(stack) ?: return InteractionResult.PASS
        val result = effect.onUse(player.getWrapped(), WorldWrapper(world), context.m_8083_())
        return if (useDose(player, stack, result, false)) InteractionResult.SUCCESS else InteractionResult.PASS
    }

    /** On success one potion becomes [next] (with the tag when [keepTag]). */
    private fun useDose(player: Player, stack: ItemStack, result: BooleanMessage, tellFailure: Boolean): Boolean {
        if (result.success || tellFailure) result.message?.let { player.m_6352_(it, Util.f_137441_) }
        if (!result.success) return false
        val left = next.stack.also { if (keepTag) it.m_41751_(stack.m_41783_()?.m_6426_()) }
        val inv = PlayerInventoryManager(player)
        inv.consumeItem(stack, 1)
        inv.addItem(left)
        return true
    }
}
