package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object AnvilRecipeManager {
    private val recipes = arrayListOf<IAnvilRecipe>()

    /** One hit per input item. */
    fun calculateHits(input: Array<ItemStack>) = input.sumOf { it.m_41613_() }.coerceAtLeast(1)

    fun findMatchingRecipe(player: Player, inv: Container): IAnvilRecipe? =
        recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }

    init {
        // A recipe matches one stack per input by item, whatever the counts, so each product of a kit
        // has its own set of stacks: the products, in the kit's order, take in turn 1 to 9 stacks of
        // bars, then 1 to 8 stacks of bars with a stack of links, then with a stack of nails, then 1 to
        // 7 with both (32 sets for 32 products). Links and nails, made from bars alone, come first.
        for (kit in ItemLibrary.metalKits) {
            val bars = { n: Int -> List(n) { kit.bar.stack } }
            val sets = (1..9).map(bars) + (1..8).map { bars(it) + kit.links.stack } +
                (1..8).map { bars(it) + kit.nails.stack } + (1..7).map { bars(it) + kit.links.stack + kit.nails.stack }
            val products = listOf(kit.links, kit.nails, kit.arrowhead, kit.unfinished_bolt, kit.dart_tip, kit.javelin_head,
                kit.limbs, kit.throwing_knife) + kit.tools + kit.weapons + kit.armorItems
            val data = SkillData(Skills.SMITHING, kit.level, kit.experience)
            products.zip(sets) { product, input ->
                val recipe = AnvilShapelessRecipe(SkillRequirements().require(data), input.toTypedArray(), arrayOf(product.stack))
                recipes.add(recipe)
                Skills.SMITHING.skillGuide.addGuide(
                    RecipeGuide(recipe, "guide.recipe.anvil.shapeless", data.level, product.stack),
                    "guide.material.metal.${kit.materialName}"
                )
            }
        }
        ItemValueMappers.addMapper { recipes.forEach { ItemValueMappers.doRecipeMapping(it.input, it.output) } }
    }
}
