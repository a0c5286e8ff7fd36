/*
 * Keeps the fishing catches loaded under the "fishing" data key, seeded by BuiltinFishingSetup,
 * and picks one for a cast.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.BuiltinFishingSetup
import java.util.Random
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.Block

object FishingRecipes : KeyValueDataManager<String, FishingRecipe>("fishing", FishingRecipe.Def::class) {
    init {
        builtin(BuiltinFishingSetup)
    }

    /** A weighted pick among the catches of this tool, source and biome that the player may take. */
    fun pick(player: Player, tool: Item, source: Block, biome: Biome, random: Random): FishingRecipe? {
        val options = allItems.filter {
            it.ingredient == tool && it.source == source && it.biomeGroup.matches(biome) && it.requirements.canAccess(player)
        }
        // Roulette pick: with weights 1 and 3 and a roll of 2.5 out of 4, the first leaves 1.5,
        // and the second brings it to -1.5 and is chosen.
        var roll = random.nextFloat() * options.sumOf { it.weight.toDouble() }.toFloat()
        // No options gives null. lastOrNull covers a roll still at or above zero after every
        // weight is subtracted.
        return options.firstOrNull { roll -= it.weight; roll < 0 } ?: options.lastOrNull()
    }
}
