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

    /** Mixes the effect of a liquid, a herb and an ingredient. */
    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack = throw NotImplementedError()

    fun makePotion(liquid: Item, herb: Item, ingredient: Item) = makePotion(liquid.stack, herb.stack, ingredient.stack)
}
