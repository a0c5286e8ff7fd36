/*
 * Registers the built-in fishing recipes into a FishingRecipes registry under string keys when the
 * object is invoked with it. Each FishingRecipe joins a fishing tool (ingredient), a source block,
 * a biome group, the displayed item, fishing skill requirements and a Drop. Most catching entries
 * gate their drop with SkillRequiredDropScript built from the same requirements as the recipe. The
 * "empty..." entries give their tools a catch with no item, requirement or drop scripts, and a
 * final loop adds one recipe per fish kit.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.provider.ItemDropProvider
import com.teltavel.rsmc.droptable.provider.NothingDropProvider
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks

/**
 * Implementing the function type lets this object be passed anywhere a (FishingRecipes) -> Unit
 * setup callback is accepted, with invoke doing all the registration.
 */
object BuiltinFishingSetup: (FishingRecipes) -> Unit {
    override fun invoke(builtin: FishingRecipes) {
        // One requirement instance (fishing level 0, 1.0 experience) is shared by the seaweed,
        // boots and vambrace recipes and by their drop scripts, so the recipe and its drop check
        // agree.
        val req1exp = SkillRequirements().require(Skills.FISHING, 0, 1.0)

        val seaweed = ItemLibrary.seaweed.harvest.stack
        // The seaweed stack serves both as the recipe's item and as what ItemDropProvider drops,
        // with 1 and 3 passed as extra provider arguments.
        builtin["seaweed"] = FishingRecipe(
            weight = 1f,
            successRate = 2f,
            ingredient = ItemLibrary.item_fishing_big_net.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = seaweed,
            requirements = req1exp,
            drop = Drop(ItemDropProvider(seaweed, 1, 3), listOf(SkillRequiredDropScript(req1exp)))
        )

        val boots = ItemLibrary.kit_common.boots.stack
        // Boots use successRate 0f, and their drop carries a second script, SkillRemoveDropScript,
        // built from a fishing requirement of 50, after the shared required-skill script.
        builtin["leatherBoots"] = FishingRecipe(
            weight = 1f,
            successRate = 0f,
            ingredient = ItemLibrary.item_fishing_big_net.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = boots,
            requirements = req1exp,
            drop = Drop(
                ItemDropProvider(boots),
                listOf(
                    SkillRequiredDropScript(req1exp),
                    SkillRemoveDropScript(SkillRequirements(Skills.FISHING to 50))
                )
            )
        )

        val vambrace = ItemLibrary.kit_common.vambrace.stack
        // Set up exactly like the boots entry, only with the vambrace stack.
        builtin["leatherVambrace"] = FishingRecipe(
            weight = 1f,
            successRate = 0f,
            ingredient = ItemLibrary.item_fishing_big_net.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = vambrace,
            requirements = req1exp,
            drop = Drop(
                ItemDropProvider(vambrace),
                listOf(
                    SkillRequiredDropScript(req1exp),
                    SkillRemoveDropScript(SkillRequirements(Skills.FISHING to 50))
                )
            )
        )

        // The stack lambda tags the casket with a loot-table entry of "loot" at build time, so the
        // recipe item and the dropped casket both carry that tag.
        val casket = ItemLibrary.item_casket.get().stack {
            setTag(ContainerLoot.LOOTTABLE, "loot")
        }
        val casketRequirements = SkillRequirements().require(Skills.FISHING, 15, 50.0)
        // Casket needs fishing level 15 and grants 50.0 experience; its weight 0.05f is one
        // twentieth of the 1f weight used by the other big-net ocean entries.
        builtin["casket"] = FishingRecipe(
            weight = 0.05f,
            successRate = 0.25f,
            ingredient = ItemLibrary.item_fishing_big_net.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = casket,
            requirements = casketRequirements,
            drop = Drop(ItemDropProvider(casket), listOf(SkillRequiredDropScript(casketRequirements)))
        )

        // Each empty entry pairs a tool with a biome group, an empty stack, no requirements and
        // NothingDropProvider, giving that tool a no-item outcome at successRate 0.5 there.
        builtin["emptySmallNet"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_small_net.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        builtin["emptyHarpoon"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_harpoon.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        builtin["emptyCageOcean"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_cage.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        // The cage has a second empty entry for the unavailableInOceans group, so it also has a
        // no-item outcome outside oceans.
        builtin["emptyCageNotOcean"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_cage.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.unavailableInOceans,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        builtin["emptyBaitRodOcean"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_bait_rod.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInOceans,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        builtin["emptyBaitRodRiver"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_bait_rod.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInRivers,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        builtin["emptyLureRodRiver"] = FishingRecipe(
            weight = 1f,
            successRate = 0.5f,
            ingredient = ItemLibrary.item_fishing_lure_rod.get(),
            source = Blocks.f_49990_,
            biomeGroup = FishingBiomeGroup.availableInRivers,
            item = ItemStack.f_41583_,
            requirements = SkillRequirements(),
            drop = Drop(NothingDropProvider)
        )

        // Each fish kit supplies its own level, experience, weight, tool, source block and biome
        // group; keys come from materialName and are written after the entries above, at a fixed
        // successRate of 4f.
        ItemLibrary.fishKits.forEach {
            val req = SkillRequirements().require(Skills.FISHING, it.level, it.experience)
            builtin[it.materialName] = FishingRecipe(
                weight = it.weight,
                successRate = 4f,
                ingredient = it.tool.get(),
                source = it.source,
                biomeGroup = it.biomeGroup,
                item = it.raw.stack,
                requirements = req,
                drop = Drop(ItemDropProvider(it.raw.stack), listOf(SkillRequiredDropScript(req)))
            )
        }
    }
}
