/*
 * Builds every smelter recipe once, when the object is first used, and keeps them in one ordered
 * list. The recipes are metal bars from ores, molten glass, four jewelry pieces for each metal and
 * gem kit pair, and a potion recipe. Each recipe is also registered as a skill guide entry, and
 * the whole list feeds an item value mapper. Cook time comes from a per-item tick table that is
 * summed over a recipe's input stacks. findMatchingRecipe scans the list in insertion order, so an
 * earlier recipe wins over a later one that also matches.
 */
package com.teltavel.rsmc.recipe.smelter

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

import kotlin.math.pow
import kotlin.math.sqrt

object SmeltingRecipeManager {
    /**
     * Per-item cook ticks keyed by Item; an item that was never set reads as 0 through
     * getItemCookAmount.
     */
    private val cookCounters = hashMapOf<Item, Int>()

    /**
     * A second call for the same item replaces the earlier value.
     */
    fun setItemCookNumber(item: Item, time: Int) {
        cookCounters[item] = time
    }

    fun getItemCookAmount(item: Item) = cookCounters[item] ?: 0

    /**
     * Sums each stack's cook amount for its m_41720_ result times its m_41613_ value, then raises
     * the total to at least 1. An empty array, or only unregistered items, therefore still yields
     * 1 rather than 0.
     */
    fun calculateCookTime(input: Array<ItemStack>) =
        input.sumOf { getItemCookAmount(it.m_41720_()) * it.m_41613_() }.coerceAtLeast(1)

    /**
     * Same rule as the array overload, for any Iterable of stacks.
     */
    fun calculateCookTime(input: Iterable<ItemStack>) =
        input.sumOf { getItemCookAmount(it.m_41720_()) * it.m_41613_() }.coerceAtLeast(1)

    /**
     * Order matters, since findMatchingRecipe returns the first accessible match.
     */
    private val recipes = arrayListOf<ISmeltingRecipe>()

    /**
     * The cook ticks must be filled in before any recipe is added. The default cookTime of
     * addShapelessRecipe reads cookCounters at call time, so without this step every recipe would
     * get a cook time of 1.
     */
    init {
        for (it in ItemLibrary.oreKits) {
            SmeltingRecipeManager.setItemCookNumber(it.item, it.smeltingTicks)
        }

        for (it in ItemLibrary.metalKits) {
            SmeltingRecipeManager.setItemCookNumber(it.bar, 20)
        }

        for (it in ItemLibrary.gemKits) {
            SmeltingRecipeManager.setItemCookNumber(it.gem, 20)
        }

        // Each bar recipe is gated on Smithing at the kit's level and experience, yields one bar,
        // and takes its cook time from its inputs.
        fun addBarRecipe(kit: MetalItemKit, inputs: Array<ItemStack>, successRate: Double = 1.0) {
            val data = SkillData(Skills.SMITHING, kit.level, kit.experience)
            val stacks = arrayOf(kit.bar.getStack())
            addShapelessRecipe("guide.smithing.category.smelting", data, inputs, stacks, successRate = successRate)
        }

        addBarRecipe(
            ItemLibrary.kit_bronze,
            arrayOf(
                ItemLibrary.kit_ore_copper.item.getStack(),
                ItemLibrary.kit_ore_tin.item.getStack()
            )
        )

        // Iron is the only bar recipe here with a success rate other than 1.0, which is passed
        // through to the recipe.
        addBarRecipe(
            ItemLibrary.kit_iron,
            arrayOf(
                ItemLibrary.kit_ore_iron.item.getStack()
            ),
            successRate = 0.5
        )

        addBarRecipe(
            ItemLibrary.kit_silver,
            arrayOf(
                ItemLibrary.kit_ore_silver.item.getStack()
            )
        )

        addBarRecipe(
            ItemLibrary.kit_steel,
            arrayOf(
                ItemLibrary.kit_ore_iron.item.getStack(),
                ItemLibrary.kit_ore_coal.item.stack(2)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_white,
            arrayOf(
                ItemLibrary.kit_steel.bar.getStack(),
                ItemLibrary.kit_ore_silver.item.getStack()
            )
        )

        addBarRecipe(
            ItemLibrary.kit_black,
            arrayOf(
                ItemLibrary.kit_steel.bar.getStack(),
                ItemLibrary.kit_ore_coal.item.getStack()
            )
        )

        addBarRecipe(
            ItemLibrary.kit_gold,
            arrayOf(
                ItemLibrary.kit_ore_gold.item.getStack()
            )
        )

        addBarRecipe(
            ItemLibrary.kit_mithril,
            arrayOf(
                ItemLibrary.kit_ore_mithril.item.getStack(),
                ItemLibrary.kit_ore_coal.item.stack(4)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_adamant,
            arrayOf(
                ItemLibrary.kit_ore_adamant.item.getStack(),
                ItemLibrary.kit_ore_coal.item.stack(6)
            )
        )

        addBarRecipe(
            ItemLibrary.kit_rune,
            arrayOf(
                ItemLibrary.kit_ore_rune.item.getStack(),
                ItemLibrary.kit_ore_coal.item.stack(8)
            )
        )

        // Shared by the glass recipe: Crafting with level 0 and 20.0 experience.
        val data = SkillData(Skills.CRAFTING, 0, 20.0)

        // The explicit 40 replaces the computed cook time. Of the two outputs, only the first
        // (molten glass) is shown as the guide icon.
        addShapelessRecipe(
            "guide.crafting.category.smelting",
            data,
            arrayOf(
                ItemLibrary.item_sand_bucket.get().getStack(),
                ItemLibrary.item_soda_ash.get().getStack()
            ),
            arrayOf(
                ItemLibrary.item_molten_glass.get().getStack(),
                Items.f_42446_.getStack()
            ),
            40
        )

        val metalKits = ItemLibrary.metalKits
        val gemKits = ItemLibrary.gemKits

        for (metalKit in metalKits) {
            val bar = metalKit.bar.getStack()
            // The level is squared once per metal and reused across the inner gem loop.
            val metalLevelSq = metalKit.level.toDouble().pow(2)

            for (gemKit in gemKits) {
                val gem = gemKit.gem.getStack()
                val gemLevelSq = gemKit.level.toDouble().pow(2)
                // Jewelry level combines metal and gem levels as the length of a 2D vector
                val baseLevel = sqrt(metalLevelSq + gemLevelSq).toInt()
                // With that base, ring, necklace, bracelet and amulet need levels 55, 60, 65 and
                // 70. Their experience is baseExp times 1.05, 1.1, 1.15 and 1.2.
                val baseExp = metalKit.experience + gemKit.experience
                // Guide entries are grouped by gem material, so every metal's jewelry for one gem
                // shares a category.
                val category = "guide.material.gem.${gemKit.materialName}"

                // Each run block scopes its own data value, which shadows the outer glass data.
                run {
                    val data = SkillData(Skills.CRAFTING, baseLevel + 5, baseExp * 1.05)
                    addShapelessRecipe(
                        category,
                        data,
                        arrayOf(
                            ItemLibrary.item_mould_ring.get().getStack(),
                            gem,
                            bar
                        ),
                        arrayOf(
                            (ItemLibrary.item_ring.get() as ItemJewelry).getItem(metalKit, gemKit)
                        )
                    )
                }

                run {
                    val data = SkillData(Skills.CRAFTING, baseLevel + 10, baseExp * 1.1)
                    addShapelessRecipe(
                        category,
                        data,
                        arrayOf(
                            ItemLibrary.item_mould_necklace.get().getStack(),
                            gem,
                            bar
                        ),
                        arrayOf(
                            (ItemLibrary.item_necklace.get() as ItemJewelry).getItem(metalKit, gemKit)
                        )
                    )
                }

                run {
                    val data = SkillData(Skills.CRAFTING, baseLevel + 15, baseExp * 1.15)
                    addShapelessRecipe(
                        category,
                        data,
                        arrayOf(
                            ItemLibrary.item_mould_bracelet.get().getStack(),
                            gem,
                            bar
                        ),
                        arrayOf(
                            (ItemLibrary.item_bracelet.get() as ItemJewelry).getItem(metalKit, gemKit)
                        )
                    )
                }

                run {
                    val data = SkillData(Skills.CRAFTING, baseLevel + 20, baseExp * 1.2)
                    addShapelessRecipe(
                        category,
                        data,
                        arrayOf(
                            ItemLibrary.item_mould_amulet.get().getStack(),
                            gem,
                            bar
                        ),
                        arrayOf(
                            (ItemLibrary.item_unstrung_amulet.get() as ItemJewelry).getItem(metalKit, gemKit)
                        )
                    )
                }
            }
        }

        // The potion recipe is added as a ready-made object and does not go through
        // addShapelessRecipe. It is listed under Herblore at level 0 with an empty vial as its
        // icon.
        recipes.add(SmeltingPotionRecipe)
        Skills.HERBLORE.skillGuide.addGuide(
            RecipeGuide(
                SmeltingPotionRecipe, "guide.recipe.smelter.shapeless", 0,
                ItemLibrary.item_empty_vial.get().getStack()
            ), "guide.category.misc"
        )

        // The lambda reads the recipes list when the mapper runs, not when it is registered.
        ItemValueMappers.addMapper {
            for (recipe in recipes) {
                ItemValueMappers.doRecipeMapping(recipe.input, recipe.output)
            }
        }
    }

    /**
     * Wraps the single skill requirement, appends the recipe to the list, and adds a guide entry
     * that uses the requirement's level and the first output as its icon. An empty output array
     * makes first() throw.
     */
    private fun addShapelessRecipe(
        category: String,
        requirement: SkillData,
        input: Array<ItemStack>,
        output: Array<ItemStack>,
        cookTime: Int = calculateCookTime(input),
        successRate: Double = 1.0
    ) {
        val requirements = SkillRequirements().require(requirement)
        val recipe = SmeltingShapelessRecipe(requirements, input, output, cookTime, successRate)
        recipes.add(recipe)
        requirement.skillBase.skillGuide.addGuide(
            RecipeGuide(recipe, "guide.recipe.smelter.shapeless", requirement.level, output.first()),
            category
        )
    }

    /**
     * Returns null when no recipe is both accessible to the player and matched by the container's
     * contents.
     */
    fun findMatchingRecipe(player: Player, inventory: Container): ISmeltingRecipe? {
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inventory) }
    }
}
