/*
 * Sets up one herb: a farming block, the crop block, a seed, grimy and clean herb items, and a
 * world feature. All of them are tinted from kit.color. The crop requires Farming and the grimy
 * herb requires Herblore, and both take kit's level and experience. The feature places the crop
 * block's default state, so it depends on plant being registered under "block_herb_" plus name.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.behavior.farming.PlantHarvestDropProvider
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.client.renderer.RenderType

/** Registers one herb like CropItemKit does its crop; the grimy herb is the harvest. */
class HerbItemKitRegister(kit: HerbItemKit, name: String) {
    /**
     * One PlantColor is built here and shared by the farming block and the crop's tint.
     */
    private val plantColor = PlantColor(kit.color)
    val farming = ItemFactories.farming("block_farming_herb_$name", plantColor)
    val plant = ItemLibrary.block("block_herb_$name", ItemGroups.farming) {
        // The crop is listed in the farming tab, takes an axe as its harvest tool and gets its
        // drops from PlantHarvestDropProvider with kit.
        BlockCrop(
            ItemFactories.plantProperties,
            SkillRequirements().require(Skills.FARMING, kit.level, kit.experience),
            PlantHarvestDropProvider(3, 4, kit)
        ).harvestTool(HarvestTool.Type.AXE).tint(plantColor).renderType { RenderType.m_110463_() }
    }
    val seed = ItemLibrary.seed("item_herb_seed_$name", kit.color)
    /**
     * The grimy herb passes kit to ItemHerbGrimy as well as the Herblore requirement, while the
     * clean herb carries no requirement.
     */
    val harvest = ItemLibrary.item("item_grimy_$name") {
        ItemHerbGrimy(ItemGroups.herblore.props, SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience), kit).tint(kit.color)
    }
    val clean = ItemLibrary.item("item_herb_$name") { ItemHerb(ItemGroups.herblore.props).tint(kit.color) }
    /**
     * plant.get() sits inside the lambda, so the block is looked up whenever the feature is built
     * rather than during this constructor.
     */
    val feature = FeatureLibrary.register("herb_$name") { SingleBlockFeature(plant.get().m_49966_()) }
}
