/*
 * Builds a fruit tree kit from one tier value. It derives level and experience, sets up full and
 * picked leaves, and registers juice, seed, fruit and tree feature on construction. In postInit it
 * adds guides, a herblore liquid and item values, and the kit acts as harvest provider for its own
 * drops.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.FruitColors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.block.behavior.farming.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.farming.LeavesSeedDropProvider
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.FruitTreeData
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class FruitItemKit(
    name: String,
    val tierValue: Double,
    private val featureSupplier: (Block) -> RSMCTreeFeature,
    val color: FruitColors
) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {
    /**
     * Tier 2 gives level (2-1)*15 + 10 = 25 and experience 30, and picking leaves grants half of
     * that, 15.
     */
    val level = ((tierValue - 1) * 15).toInt() + 10
    val experience = tierValue * 15.0
    /**
     * Both drop providers receive the kit itself, which supplies seed and harvest through
     * HarvestProvider.
     */
    val plants = PickablePlant(
        level,
        experience / 2,
        LeavesPickDropProvider(1, this),
        LeavesSeedDropProvider(15, this),
        "farming_fruit_$name",
        "leaves_$name",
        "picked_leaves_$name",
        PlantColor(Colors.Wood.common.first, *color.leaves),
        ::BlockHarvestLeaves,
        ::BlockPickedLeaves,
        ItemFactories.leavesProperties,
    ) { full, pick ->
        // Full leaves take the fruit's leaf colors, picked leaves a plain willow tint
        full?.tint(*color.leaves)
        pick?.tint(Colors.Wood.willow.second)
    }

    /**
     * This runs during init, so every registration happens when the kit is created, after plants,
     * whose full block the feature supplier reads.
     */
    private val register = Registration(name, this)

    class Registration(name: String, kit: FruitItemKit) {
        val liquid = ItemLibrary.item("item_liquid_$name") {
            Item(ItemGroups.farming.props).tint(kit.color.primary)
        }

        val seed = ItemLibrary.seed("item_fruit_seed_$name", kit.color.primary)

        // The fruit demands the kit's herblore level, for example 25 at tier 2.
        val harvest = ItemLibrary.item("item_fruit_$name") {
            ItemFruit(
                ItemGroups.farming.props,
                SkillRequirements().require(Skills.HERBLORE, kit.level),
                kit
            )
        }

        // The tree is built around the registered full-leaves block.
        val feature = FeatureLibrary.register("tree_$name") {
            kit.featureSupplier(kit.plants.full.get())
        }
    }

    override val seed: ItemSeed
        get() = register.seed.get()
    override val harvest: ItemFruit
        get() = register.harvest.get()
    val liquid: Item
        get() = register.liquid.get()
    val feature: Feature<NoneFeatureConfiguration>
        get() = register.feature.get()
    /**
     * A new FruitTreeData is built on each read.
     */
    val plantData: FruitTreeData
        get() = FruitTreeData(this)

    override fun postInit() {
        plants.postInit()
        GuideHelper.addItemGuidesFromRequirements(harvest.stack, harvest.requirements, "herblore.juicing")
        // At tier 2 this asks for herblore 25 with (2+1)*50 = 150 and passes 2 + 1 = 3.
        HerbloreData.addLiquid(
            liquid, PotionMixin(
                SkillRequirements()
                    .require(Skills.HERBLORE, level, (tierValue + 1.0) * 50),
                tierValue.toInt() + 1,
                0.0,
                color.primary
            )
        )
        // Harvest is set before liquid because liquid reads it. A seed worth 40 gives fruit 10,
        // and with water at 10 the liquid is (10+10)*9/10 = 18.
        ItemValueMappers.addMapper {
            harvest.value = seed.value / 4
            liquid.value = (harvest.value + ItemLibrary.item_liquid_water.get().value) * 9 / 10
        }
    }
}
