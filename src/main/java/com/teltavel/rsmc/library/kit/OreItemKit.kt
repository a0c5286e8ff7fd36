/*
 * Defines an ore material whose mining level, experience, harvest level and hardness all come from
 * its tier value. An OreRegistry receives these values and creates the block and item. After
 * registration, postInit adds a mining break requirement to the block. getPlacedFeature builds
 * world generation for the block from the vein size, count and maximum height.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Holder
import net.minecraft.data.worldgen.features.FeatureUtils
import net.minecraft.data.worldgen.features.OreFeatures
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.VerticalAnchor
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val maxVein: Int,
    val maxHeight: Int,
    val count: Int,
    val smeltingTicks: Int,
    config: RSMCConfig.Ores.Config
) : ItemKit(name, 1.0F / tierValue.toFloat()) {

    /**
     * For tierValue 2.0 the values are level 15, experience 35.0, harvest 1 and hardness 6.0. For
     * 1.5 they are level 7 and harvest 0, because toInt truncates.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 17.5
    internal val harvest = tierValue.toInt() - 1
    internal val hardness = tierValue.toFloat() * 3.0F

    /**
     * This must stay below harvest and hardness. OreRegistry reads both from this kit while it is
     * being built, and it would see zeros if they were declared later.
     */
    private val register = OreRegistry(name, this, config, color)
    /**
     * Each access reads the RegistryObject, so block and item work only once registration has
     * filled it.
     */
    val block: Block get() = register.block.get()
    val item: Item get() = register.item.get()

    override fun postInit() {
        GuideHelper.addBreakRequirementWithGuide(block, Skills.MINING, level, experience, "ore")
    }

    fun getPlacedFeature(): Holder<PlacedFeature> = getPlacedFeature(materialName, block, maxVein, count, maxHeight)

    companion object {

        fun getPlacedFeature(materialName: String, block: Block, maxVein: Int, count: Int, maxHeight: Int): Holder<PlacedFeature> {
            // Both calls get the same rsmc_ore_<materialName> id. The ore configuration holds two
            // targets, each using the block's m_49966_ state, with vein size maxVein.
            val configuredFeature = FeatureUtils.m_206488_(
                "rsmc_ore_$materialName",
                Feature.f_65731_,
                OreConfiguration(
                    listOf(
                        OreConfiguration.m_161021_(OreFeatures.f_195072_, block.m_49966_()),
                        OreConfiguration.m_161021_(OreFeatures.f_195073_, block.m_49966_())
                    ),
                    maxVein,
                    0.5F
                )
            )

            return PlacementUtils.m_206509_(
                "rsmc_ore_$materialName",
                configuredFeature,
                FeatureLibrary.commonOrePlacement(
                    count, HeightRangePlacement.m_191692_(
                        VerticalAnchor.m_158921_(),
                        VerticalAnchor.m_158922_(maxHeight)
                    )
                ),
            )
        }
    }
}
