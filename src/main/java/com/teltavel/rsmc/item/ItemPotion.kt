package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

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
}
