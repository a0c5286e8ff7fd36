/*
 * Registers potion ingredients in the given Ingredients, where each add call pairs an item with a
 * java.awt ARGB colour int and an effect name. After two single items, the fruit, crop and berry
 * kit harvests are matched by position against fixed lists of effect names.
 */
package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import java.awt.Color
import net.minecraft.world.item.Items

internal object BuiltinPotionsSetup : (Ingredients) -> Unit {

    override fun invoke(builtin: Ingredients) {

        builtin.add(ItemLibrary.item_empty_nest.get(), Color.decode("#69492E").rgb, "growPlant")
        builtin.add(Items.f_42591_, Color.decode("#9D1E2D").rgb, "antipoison")

        // The fruit effects are the name strings of these eight skills, so the first fruit kit
        // gets the name of Skills.COOKING and the second gets the name of Skills.RANGED.
        listOf(
            Skills.COOKING,
            Skills.RANGED,
            Skills.FLETCHING,
            Skills.ATTACK,
            Skills.FARMING,
            Skills.FISHING,
            Skills.AGILITY,
            Skills.SLAYER
        ).map{ it.name }.let {
            // zip stops at the shorter list, so fruit kits past the eighth get no entry and any
            // unused names are dropped, and the same holds for the crop and berry lists below.
            ItemLibrary.fruitKits.zip(it) {
                // Fruit kits pass their primary colour, while crop and berry kits pass kit.color
                // itself.
                kit, effect -> builtin.add(kit.harvest, kit.color.primary, effect)
            }
        }

        ItemLibrary.cropKits.zip(
            listOf(
                "plantCure",
                "crafting",
                "woodcutting",
                "smithing",
                "firemaking",
                "strength",
                "restoreStamina",
                "restorePrayer"
            )
        ) {
                kit, effect  -> builtin.add(kit.harvest, kit.color, effect)
        }

        ItemLibrary.berryKits.zip(

            listOf(
                "restoreHealth",
                "mining",
                "construction",
                "runecrafting",
                "defence",
                "hunter",
                "summoning",
                "magic",
                "thieving"
            )
        ) {
                kit, effect -> builtin.add(kit.harvest, kit.color, effect)
        }
    }

}
