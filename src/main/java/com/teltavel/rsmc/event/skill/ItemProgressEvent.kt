/*
 * Event for a player and a recipe type whose requiredProgress listeners may raise or lower.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent

class ItemProgressEvent(player: Player, val recipeType: RecipeType, var requiredProgress: Int) : LivingEvent(player)
