/*
 * Defines a ground crop from one tier value: a tinted crop block gated by a farming skill
 * requirement, a farming block variant, its seed, its harvest item and a world feature that places
 * the crop block. Level, experience and spawn chance are all derived from the tier, and the
 * registered entries are fetched through getters rather than held directly. postInit repeats the
 * block's skill requirement as a break requirement for the block's item and prices the harvest at
 * a quarter of the seed value.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.behavior.farming.PlantHarvestDropProvider
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.CropData
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class CropItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider, HarvestProvider {

    /**
     * Tier 3 gives level 20; any fraction left after multiplying is dropped.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 3 gives 27 experience, used both in the crop block's requirement and in the break
     * requirement.
     */
    val experience = ( tierValue * 9)

    // The selection chance of this plant during world generation
    val featureChance = (tierValue * tierValue).toInt()
    private val register = object {
        // One colour object is shared by the farming block and the crop block's tint, so the two
        // always match.
        val plantColor = PlantColor(color)
        val farming = ItemFactories.farming("block_farming_crop_$name", plantColor, ItemFactories.plantProperties, null)
        val plant = ItemLibrary.block("block_crop_$name", ItemGroups.farming) {
            // Built with the same level and experience as the break requirement set in postInit,
            // so both checks agree; the drop provider gets the kit itself.
            BlockCrop(
                ItemFactories.plantProperties,
                SkillRequirements()
                    .require(Skills.FARMING, level, experience),
                PlantHarvestDropProvider(3, 4, this@CropItemKit)
            ).harvestTool(HarvestTool.Type.AXE).tint(plantColor).renderType { RenderType.cutout() }
        }
        val seed = ItemLibrary.seed("item_crop_seed_$name", color)
        val harvest = ItemLibrary.item("item_crop_$name") { cropHarvest(this@CropItemKit) }
        // The crop block is looked up only when the feature factory runs, not when the kit is
        // built; the feature places the block's default state.
        val feature = FeatureLibrary.register("crop_$name") { SingleBlockFeature(plant.get().defaultBlockState()) }
    }
    val farming: Block
        get() = register.farming.get()
    val plant: BlockCrop
        get() = register.plant.get()
    override val seed: ItemSeed
        get() = register.seed.get()
    override val harvest: Item
        get() = register.harvest.get()
    val feature: Feature<NoneFeatureConfiguration>
        get() = register.feature.get()
    /**
     * Each read builds a new CropData from this kit.
     */
    val plantData: CropData
        get() = CropData(this)

    override fun postInit() {
        BreakRequirements.builtin {
            set(
                    plant.asItem(),
                    SkillRequirements()
                            .require(Skills.FARMING, level, experience)
            )
        }

        // The harvest is worth a quarter of the seed, so a seed worth 20 gives a harvest worth 5.
        ItemValueMappers.addMapper {
            harvest.setValue(seed.getValue() / 4)
        }
    }
}
