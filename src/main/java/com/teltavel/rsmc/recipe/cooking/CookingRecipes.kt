/*
 * Builds a fixed table of cooking recipes, keyed by the raw item, when the object is first loaded.
 * Each registration builds a cooking-skill requirement and a CookingRecipe, stores the recipe in
 * the map and adds a guide entry under a category key. The allowed heat source is a pair of a
 * label for the guide and a block predicate. Callers look up a recipe with getRecipe. The init
 * block also registers a value mapper that walks every stored recipe.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CookingGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.state.BlockState
import java.util.HashMap

@Suppress("unused")
object CookingRecipes {

    /**
     * Keyed by input item only, so a second registration for the same input replaces the first.
     */
    private val recipes = HashMap<Item, CookingRecipe>()

    /**
     * The string names the heat source in the guide entry, and the predicate decides which block
     * states can cook.
     */
    private fun getCookType(type: String, isBlockValid: (BlockState) -> Boolean): Pair<String, (BlockState) -> Boolean> {
        return type to isBlockValid
    }

    /**
     * Accepts a block that is either a range or a fire.
     */
    private val all = getCookType("any") {
        it.m_60734_() is BlockRange || it.m_60734_() is BlockFire
    }

    private val fire = getCookType("fire") {
        it.m_60734_() is BlockFire
    }

    private val range = getCookType("range") {
        it.m_60734_() is BlockRange
    }

    /**
     * Same as addBasicRecipe, but always files the guide entry under the shared misc category key.
     */
    private fun addMiscRecipe(level: Int, experience: Double, noBurn: Int, input: Item, output: Item, type: Pair<String, (BlockState) -> Boolean>) {
        val requirements = SkillRequirements().require(Skills.COOKING, level, experience)
        val recipe = CookingRecipe(requirements, noBurn, arrayOf(input.stack), arrayOf(output.stack), type.second).also { recipes[input] = it }
        Skills.COOKING.skillGuide.addGuide(CookingGuide(recipe, type.first), "guide.category.misc")
    }

    private fun addBasicRecipe(category: String, level: Int, experience: Double, noBurn: Int, input: Item, output: Item, type: Pair<String, (BlockState) -> Boolean>) {
        val requirements = SkillRequirements().require(Skills.COOKING, level, experience)
        val recipe = CookingRecipe(requirements, noBurn, arrayOf(input.stack), arrayOf(output.stack), type.second).also { recipes[input] = it }
        Skills.COOKING.skillGuide.addGuide(CookingGuide(recipe, type.first), "guide.cooking.category.$category")
    }

    /**
     * Returns null when the item has no registered recipe.
     */
    fun getRecipe(item: Item): CookingRecipe? {
        return recipes[item]
    }

    init {
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42485_, Items.f_42486_, all)
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42579_, Items.f_42580_, all)
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42581_, Items.f_42582_, all)
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42697_, Items.f_42698_, all)
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42658_, Items.f_42659_, all)
        addBasicRecipe("vanilla", 0, 30.0, 35, Items.f_42620_, Items.f_42674_, all)
        addBasicRecipe("vanilla", 25, 80.0, 65, Items.f_42526_, ItemLibrary.kit_cod.cooked, all)
        addBasicRecipe("vanilla", 30, 90.0, 71, Items.f_42527_, ItemLibrary.kit_salmon.cooked, all)
        // Fish kits get 20 more experience than the kit's own value, so a kit with 50.0 gives
        // 70.0.
        ItemLibrary.fishKits.forEach {
            addBasicRecipe("fish", it.level, it.experience + 20, it.noBurn, it.raw, it.cooked, all)
        }

        // The registry entries are cast to Item; the cast throws if an entry holds another type.
        val bird = ItemLibrary.item_raw_bird.get() as Item
        val cookedBird = ItemLibrary.item_cooked_bird.get() as Item
        // Bird can cook only on a range, and kebbit only on a fire.
        addBasicRecipe("meat", 11, 62.0, 48, bird, cookedBird, range)

        val kebbit = ItemLibrary.item_raw_kebbit.get() as Item
        val cookedKebbit = ItemLibrary.item_cooked_kebbit.get() as Item
        addBasicRecipe("meat", 21, 82.5, 60, kebbit, cookedKebbit, fire)

        addMiscRecipe(0, 1.0, 0, ItemLibrary.seaweed.harvest, ItemLibrary.item_soda_ash.get() as Item, range)

        // The lambda reads the map when it runs instead of copying it now.
        ItemValueMappers.addMapper {
            recipes.forEach { recipe ->
                ItemValueMappers.doRecipeMapping(recipe.value.inputs, recipe.value.outputs)
            }
        }
    }

}
