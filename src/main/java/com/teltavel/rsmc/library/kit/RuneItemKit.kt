/*
 * Bundles everything tied to one rune tier: numbers derived from tierValue, the blocks, items and
 * feature held by a RuneItemRegister, world-gen hookup and guide entries. Biome loading calls
 * addBiomeFeatures for each biome, and postInit adds guides and an item-value mapper once the
 * registered objects exist. Register-backed accessors must not be read before registration has
 * supplied their objects.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.block.BlockRuneWisp
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData

import net.minecraft.data.worldgen.features.FeatureUtils
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraft.world.level.material.Material
import net.minecraftforge.event.world.BiomeLoadingEvent

class RuneItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val biomes: Array<ResourceKey<Biome>>,
    val dimensionData: RunecraftingDimensionData,
    val reductionChance: Float
) : ItemKit(name, 1f / tierValue.toFloat()) {

    /**
     * Triangular number minus one, e.g. tierValue 3 gives 3*4/2 - 1 = 5; exp is 6, usageLevel 8
     * and multipleLevel 19 for the same tier.
     */
    val level: Int = (tierValue * (tierValue + 1) / 2).toInt() - 1
    val exp: Double = tierValue * 0.5 + 4.5
    val usageLevel = ((tierValue - 1) * 4).toInt()
    internal val multipleLevel = (tierValue * tierValue).toInt() + 10

    /**
     * Each accessor calls get() on the register at read time and stores nothing on the kit.
     */
    val ruins: BlockRuneAltarRuins get() = register.ruins.get()
    val altar: BlockRuneAltar get() = register.altar.get()
    val wisp: BlockRuneWisp get() = register.wisp.get()
    val rune: Item get() = register.rune.get()
    val talisman: ItemTalisman get() = register.talisman.get()
    val orb: Item get() = register.orb.get()
    val feature: Feature<NoneFeatureConfiguration> get() = register.feature.get()

    /**
     * Declared after the derived values, so when the register receives this partly built kit,
     * level, exp, usageLevel and multipleLevel are already set.
     */
    private val register = RuneItemRegister(name, this)

    fun addBiomeFeatures(event: BiomeLoadingEvent) {
        val genType = RSMCConfig.runeAltarGenerationType.get()
        // Returns early unless one of the kit's biome keys matches the biome being loaded, so
        // other biomes get no ruins.
        if (biomes.none { it.m_135782_() == event.name }) {
            return
        }
        val configuredFeature = FeatureUtils.m_206485_(
            "rune_altar_ruins_$materialName", feature
        )
        // The PRESET generation type leaves out the RarityFilter; any other type adds one driven
        // by the configured runeRuinsChance.
        val placed = if (genType == RuneAltarRuinsFeature.GenerationType.PRESET) {
            PlacementUtils.m_206513_("rune_altar_ruins_$materialName", configuredFeature, InSquarePlacement.m_191715_(), PlacementUtils.f_195353_)
        } else {
            PlacementUtils.m_206513_("rune_altar_ruins_$materialName", configuredFeature, InSquarePlacement.m_191715_(), RarityFilter.m_191900_(RSMCConfig.runeRuinsChance.get()), PlacementUtils.f_195353_)
        }
        event.generation.m_204201_(GenerationStep.Decoration.SURFACE_STRUCTURES, placed)
    }

    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        // Unlocks at the kit's level; each biome key adds one extra text argument after the
        // notification and description.
        val guide = ItemGuide(level, stack, TranslatableComponent("guide.${skill.name}.$category.notification", stack.m_41786_()), TranslatableComponent("guide.${skill.name}.$category.description", stack.m_41786_()), *biomes.map {
            TranslatableComponent(it.m_135782_().m_135815_())
        }.toTypedArray())
        skill.skillGuide.addGuide(guide, "guide.${skill.name}.$category.category")
    }

    override fun postInit() {
        addGuide("runes", rune.stack, Skills.RUNECRAFTING)
        multipleRuneGuides()
        addGuide("orbs", orb.stack, Skills.MAGIC)
        // The mapper body runs later, so it sees current rune values: with rune 2, cosmic rune 5
        // and uncharged orb 16, talisman becomes 20, runeCost 64 + 20 = 84 and the orb (16 + 84) *
        // 9 / 10 = 90.
        ItemValueMappers.addMapper {
            talisman.value = rune.value * 10
            val runeCost = rune.value * 32 + ItemLibrary.kit_cosmic.rune.value * 4
            orb.value = (ItemLibrary.item_orb_uncharged.get().value + runeCost) * 9 / 10
        }
    }

    // One guide entry per extra rune crafted from a single essence, up to level 300
    private fun multipleRuneGuides() {
        // With multipleLevel 19 this gives 300 / 19 = 15 entries at levels 19, 38, … 285 for
        // stacks of 2 to 16; a multipleLevel above 300 gives none.
        for (i in 1..(300 / multipleLevel)) {
            val stack = rune.stack(i + 1)
            val guide = ItemGuide(i * multipleLevel, stack, TranslatableComponent("guide.runecrafting.multiple_runes.notification", i+1, stack.m_41786_()), TranslatableComponent("guide.runecrafting.multiple_runes.description", i+1, stack.m_41786_()))
            Skills.RUNECRAFTING.skillGuide.addGuide(guide, "guide.runecrafting.multiple_runes.category")
        }
    }

    companion object {
        internal val RUNE_ALTAR_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1f, 10000f).m_60955_()
        /**
         * The same chain as the altar properties, plus one extra call given a lambda that returns
         * a constant 15.
         */
        internal val RUNE_ALTAR_RUINS_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_ { 15 }.m_60918_(SoundType.f_56742_).m_60913_(-1f, 10000f).m_60955_()
    }
}
