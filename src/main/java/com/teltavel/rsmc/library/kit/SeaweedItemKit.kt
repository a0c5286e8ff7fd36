/*
 * Bundles one tier of seaweed. It derives a Farming level and experience from tierValue and
 * creates a SeaweedRegistration that holds the block and item registry entries, which the getters
 * expose. plantData combines those entries with fixed growth numbers and skill requirements.
 * postInit adds a break requirement for the plant and a value mapper for the harvest item.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.conditions.environment.UnderwaterEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.SeaweedPatch
import com.teltavel.rsmc.skill.farming.data.StaticPlantData
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.crop.SeaweedFeature

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

class SeaweedItemKit(
    name: String,
    val tierValue: Double,
    val color: Int
) : ItemKit(
    name,
    1f / tierValue.toFloat()
), SeedProvider, HarvestProvider {

    /**
     * Tier 2.0 gives level (2.0 - 1) * 10 = 10; toInt truncates fractions, so tier 1.55 gives 5.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 2.0 gives 18.0; plantData halves this for planting (9.0) and multiplies it by five for
     * harvesting (90.0).
     */
    val experience = (tierValue * 9.0)

    /**
     * Declared after level and experience so both are already assigned when SeaweedRegistration
     * reads them from this kit during construction.
     */
    private val register = SeaweedRegistration(name, this)

    /**
     * Each getter resolves its RegistryObject on every access, so these work only once the
     * registry entries exist.
     */
    val farming: Block
        get() = register.farming.get()
    val plant: BlockPlantSeaweed
        get() = register.plant.get()
    override val seed: ItemSeed
        get() = register.seed.get()
    override val harvest: Item
        get() = register.harvest.get()

    val feature
        get() = SeaweedFeature

    /**
     * A new StaticPlantData is built on every read, with the requirements computed from the
     * current level and experience.
     */
    val plantData
        get() = StaticPlantData(
            minDelay = 23,
            count = 6,
            seed = seed,
            farming = farming,
            feature = feature,
            requirementsToPlant = SkillRequirements().require(
                Skills.FARMING,
                level,
                experience / 2.0
            ),
            requirementsHarvest = SkillRequirements().require(
                Skills.FARMING,
                level,
                experience * 5.0
            ),
            lifeSpan = 6000,
            regrowthChance = 0.1,
            patch = SeaweedPatch,
            environment = UnderwaterEnvironment,
        )

    override fun postInit() {
        BreakRequirements.builtin {
            set(plant.m_5456_(), SkillRequirements().require(Skills.FARMING, level, experience))
        }

        // The harvest item's value is set to one quarter of the seed's value when the mapper runs.
        ItemValueMappers.addMapper {
            harvest.setValue(seed.getValue() / 4)
        }
    }

    companion object {

        val seaweedProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76300_)
            .m_60918_(SoundType.f_56740_)
            .m_60913_(0.5f, 10000f)
            .m_60910_()
            .m_60977_()
    }
}
