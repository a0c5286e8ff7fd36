/*
 * Bundles one herb tier's registered blocks, seed, grimy and clean herbs and world feature,
 * deriving each level and experience figure from tierValue. The register fetches every entry, so
 * the getters work only after registration. postInit then sets the plant's break requirement, adds
 * the herblore potion mixin and guides, and adds a value mapper that prices the herbs from the
 * seed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class HerbItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Tier 2.0 gives level (2 - 1) * 8 = 8 and experience 16; tier 1.0 gives level 0.
     */
    val level = ((tierValue - 1) * 8).toInt()
    val experience = tierValue * 8

    /**
     * Truncated to an Int, so tier 2.5 gives 20.
     */
    val featureChance = (tierValue * 8).toInt()

    private val register = HerbItemKitRegister(this, name)

    val firemakingRequirements = SkillRequirements().require(Skills.FIREMAKING, level, experience)

    val farming: Block get() = register.farming.get()
    val plant: BlockCrop get() = register.plant.get()
    override val seed: ItemSeed get() = register.seed.get()
    val clean: ItemHerb get() = register.clean.get()
    override val harvest: ItemHerbGrimy get() = register.harvest.get()
    val feature: Feature<NoneFeatureConfiguration> get() = register.feature.get()

    /**
     * Builds a new HerbData on each access.
     */
    val plantData get() = HerbData(this)

    override fun postInit() {
        BreakRequirements.builtin {
            set(plant.asItem(), SkillRequirements().require(Skills.FARMING, level, experience))
        }

        // Herblore uses the same level, but its experience is tierValue * 50, so tier 2.0 needs
        // level 8 and gives 100, with tierValue * 0.01 = 0.02 as the mixin's third value.
        HerbloreData.addHerb(clean, PotionMixin(SkillRequirements().require(Skills.HERBLORE, level, tierValue * 50), 0, tierValue * 0.01, color))

        GuideHelper.addItemGuidesFromRequirements(harvest.stack, harvest.requirements, "herblore.cleaning")
        GuideHelper.addItemGuidesFromRequirements(clean.stack, firemakingRequirements, "firemaking.herbs")

        // Grimy herbs are worth a quarter of the seed, clean herbs 90% of the grimy one
        ItemValueMappers.addMapper {
            // The value is an Int, so division truncates, and clean must be set after harvest
            // because it reads harvest's new value: seed 10 gives grimy 2, then clean 18 / 10 = 1.
            harvest.value = seed.value / 4
            clean.value = harvest.value * 9 / 10
        }
    }
}
