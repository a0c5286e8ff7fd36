/*
 * Cancelable crafting event for a recipe type; listeners may replace the output stacks and the
 * success value, which defaults to 1.0.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent

class CraftItemEvent(player: Player, val recipeType: RecipeType, var output: Array<ItemStack>, var success: Double = 1.0) : LivingEvent(player) {
    override fun isCancelable() = true
}
