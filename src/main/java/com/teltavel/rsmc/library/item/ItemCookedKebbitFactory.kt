/*
 * Makes a cooking-group food item with a healing value of 80, tinted with the cooked-food colour.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.setHealing
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

object ItemCookedKebbitFactory : () -> Item {
    override fun invoke(): Item {
        return Item(Props.cooking)
            .also { it.setHealing(80f) }.tint(Colors.FOOD_COOKED)
    }
}
