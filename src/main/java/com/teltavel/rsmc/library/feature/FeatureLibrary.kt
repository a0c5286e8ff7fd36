/*
 * Reshapes world generation for biomes as they load. At object init it queues a custom portal
 * feature on a deferred register under the "rsmc" namespace, and register(bus) must attach that
 * register to an event bus before any get() call on the entry can succeed. On each
 * BiomeLoadingEvent, biomeModification first strips selected vanilla ore placements, then adds
 * ores, rune altar and portal features, herbs, crops, bushes, fruit and trees. Every vegetation
 * entry passes through addVegetation, which builds the same placement chain each time, and the two
 * match helpers decide which biome keys get which items.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import net.minecraft.core.BlockPos
import net.minecraft.data.worldgen.features.FeatureUtils
import net.minecraft.data.worldgen.placement.OrePlacements
import net.minecraft.data.worldgen.placement.PlacementUtils
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.BiomeFilter
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter
import net.minecraft.world.level.levelgen.placement.CountPlacement
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacementModifier
import net.minecraft.world.level.levelgen.placement.RarityFilter
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object FeatureLibrary {
    private val FEATURES: DeferredRegister<Feature<*>> = DeferredRegister.create(ForgeRegistries.FEATURES, "rsmc")

    /**
     * Created while the object initialises, so the supplier is queued on FEATURES before
     * register(bus) can submit the register to the bus.
     */
    val rune_essence_portal: RegistryObject<Feature<NoneFeatureConfiguration>> = FeatureLibrary.register("feature_rune_essence") { RuneEssencePortalFeature }

    fun register(bus: IEventBus) {
        FEATURES.register(bus)
    }

    /**
     * Generic so that callers in other classes can queue features of any configuration type on the
     * same deferred register that register(bus) submits.
     */
    fun <FC : FeatureConfiguration> register(name: String, supplier: () -> Feature<FC>): RegistryObject<Feature<FC>> {
        return FEATURES.register(name, supplier)
    }

    /**
     * The gem ore is added to every biome that reaches this point, whatever the Vanilla config
     * flags say, and each ore kit supplies its own placed feature.
     */
    private fun addOreFeatures(event: BiomeLoadingEvent) {
        val gemFeature = OreItemKit.getPlacedFeature("gem", ItemLibrary.block_ore_gem.get(), 4, 4, 64)
        event.generation.m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, gemFeature)

        for (ore in ItemLibrary.oreKits) {
            event.generation.m_204201_(
                GenerationStep.Decoration.UNDERGROUND_ORES,
                ore.getPlacedFeature()
            )
        }
    }

    /**
     * Keeps the modifiers in a fixed order: mod1, the InSquarePlacement step, mod2, then the biome
     * filter last.
     */
    private fun orePlacement(mod1: PlacementModifier, mod2: PlacementModifier): List<PlacementModifier> {
        return listOf(mod1, InSquarePlacement.m_191715_(), mod2, BiomeFilter.m_191561_())
    }

    /**
     * Wraps count in CountPlacement as the first modifier and puts the caller's modifier third,
     * after the InSquarePlacement step.
     */
    fun commonOrePlacement(count: Int, modifier: PlacementModifier): List<PlacementModifier> {
        return orePlacement(CountPlacement.m_191628_(count), modifier)
    }

    // Vanilla ore placements dropped when the matching vanilla ore is disabled in the config
    private val featuresToRemove by lazy { listOf(
        RSMCConfig.Vanilla.enableCoal to listOf(OrePlacements.f_195333_, OrePlacements.f_195332_),
        RSMCConfig.Vanilla.enableCopper to listOf(OrePlacements.f_195313_, OrePlacements.f_195312_),
        RSMCConfig.Vanilla.enableIron to listOf(OrePlacements.f_195334_, OrePlacements.f_195335_, OrePlacements.f_195336_),
        RSMCConfig.Vanilla.enableGold to listOf(OrePlacements.f_195338_, OrePlacements.f_195317_, OrePlacements.f_195337_, OrePlacements.f_195339_, OrePlacements.f_195319_),
        RSMCConfig.Vanilla.enableRedstone to listOf(OrePlacements.f_195340_, OrePlacements.f_195302_),
        RSMCConfig.Vanilla.enableQuartz to listOf(OrePlacements.f_195318_, OrePlacements.f_195320_),
        RSMCConfig.Vanilla.enableDiamond to listOf(OrePlacements.f_195303_, OrePlacements.f_195304_, OrePlacements.f_195305_),
        RSMCConfig.Vanilla.enableLapis to listOf(OrePlacements.f_195306_, OrePlacements.f_195307_),
        RSMCConfig.Vanilla.enableEmerald to listOf(OrePlacements.f_195309_)
    )
        .filterNot { it.first.get() }
        .flatMap { it.second }
        .map { it.m_203543_().get().m_135782_() } }

    /**
     * Portals are added only when the config flag is on and the biome category is ICY. The
     * configured and placed features are rebuilt on every qualifying event under the same name.
     */
    private fun addRuneAltarFeatures(event: BiomeLoadingEvent) {
        if (RSMCConfig.enableRuneAltarRuins.get()) {
            for (rune in ItemLibrary.runeKits) {
                // Each rune kit decides its own biome placement from the event.
                rune.addBiomeFeatures(event)
            }
        }

        if (!RSMCConfig.enableRuneEssencePortals.get())
            return

        if (event.category != Biome.BiomeCategory.ICY)
            return

        val configuredFeature =
            FeatureUtils.m_206485_("rune_essence_portal", rune_essence_portal.get())

        val placedFeature =
            PlacementUtils.m_206513_(
                "rune_essence_portal",
                configuredFeature,
                RarityFilter.m_191900_(RSMCConfig.runeEssencePortalChance.get().toInt()),
                InSquarePlacement.m_191715_(),
                PlacementUtils.f_195354_,
                BiomeFilter.m_191561_(),
            )

        event.generation.m_204201_(GenerationStep.Decoration.SURFACE_STRUCTURES, placedFeature)
    }

    private fun addBushFeatures(event: BiomeLoadingEvent) {
        // A biome listed here gets one entry per berry kit, each using that kit's own chance.
        event.match(Biomes.f_48202_, Biomes.f_48205_, Biomes.f_48176_) { features ->
            for (bush in ItemLibrary.berryKits) {
                addVegetationWithChance(
                    features,
                    bush.feature,
                    bush.featureChance
                )
            }
        }
    }

    private fun addFruitFeatures(event: BiomeLoadingEvent) {
        // Every fruit in these groups uses a fixed chance of 50, so only the biome key decides
        // which fruits appear.
        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48151_) { features ->
            addVegetationWithChance(features, ItemLibrary.kit_apple.feature, 50)
            addVegetationWithChance(features, ItemLibrary.kit_orange.feature, 50)
            addVegetationWithChance(features, ItemLibrary.kit_cherry.feature, 50)
        }
        event.match(Biomes.f_48222_) { features ->
            addVegetationWithChance(features, ItemLibrary.kit_banana.feature, 50)
            addVegetationWithChance(features, ItemLibrary.kit_pineapple.feature, 50)
            addVegetationWithChance(features, ItemLibrary.kit_curry.feature, 50)
        }
        event.match(Biomes.f_48203_, Biomes.f_48217_) { features ->
            addVegetationWithChance(features, ItemLibrary.kit_papaya.feature, 50)
            addVegetationWithChance(features, ItemLibrary.kit_coconut.feature, 50)
        }
    }

    private fun addTreeFeatures(event: BiomeLoadingEvent) {
        // One biome can match several calls below and then receives every matching entry. For
        // example, f_48205_ gets oak with count 2 plus yew at 25 and magic at 50.
        val oak = ItemLibrary.kit_wood_oak.feature

        // oak
        event.match(Biomes.f_48205_)
            ?.let { addVegetationWithFrequency(it, oak, 2) }

        // oak
        event.match(Biomes.f_48151_)
            ?.let { addVegetationWithFrequency(it, oak, 4) }

        // willow
        event.match(Biomes.f_48207_)
            ?.let { addVegetationWithFrequency(it, ItemLibrary.kit_wood_willow.feature, 4) }

        // maple
        event.match(Biomes.f_48149_)
            ?.let { addVegetationWithFrequency(it, ItemLibrary.kit_wood_maple.feature, 4) }

        // yew
        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48206_, Biomes.f_48152_)
            ?.let { addVegetationWithChance(it, ItemLibrary.kit_wood_yew.feature, 25) }

        // magic
        val magic = ItemLibrary.kit_wood_magic.feature
        // Magic uses a count of 1 in this biome but a chance of 50 in the next group.
        event.match(Biomes.f_48215_)
            ?.let { addVegetationWithFrequency(it, magic, 1) }

        event.match(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_48179_)
            ?.let { addVegetationWithChance(it, magic, 50) }

        // elder
        event.match(Biomes.f_186762_, Biomes.f_186763_, Biomes.f_186764_)
            ?.let { addVegetationWithChance(it, ItemLibrary.kit_wood_elder.feature, 50) }

        // shadowbark
        event.match(Biomes.f_48151_)
            ?.let { addVegetationWithChance(it, ItemLibrary.kit_wood_shadowbark.feature, 50) }
    }

    private fun addCropFeatures(event: BiomeLoadingEvent) {
        // Each crop kit supplies its own chance value.
        event.match(Biomes.f_48202_, Biomes.f_48176_) { features ->
            for (crop in ItemLibrary.cropKits) {
                addVegetationWithChance(
                    features,
                    crop.feature,
                    crop.featureChance
                )
            }
        }
    }

    private fun addHerbFeatures(event: BiomeLoadingEvent) {
        // Each herb kit supplies its own chance value.
        event.match(Biomes.f_48205_, Biomes.f_48179_, Biomes.f_48149_, Biomes.f_48151_) { features ->
            for (herb in ItemLibrary.herbKits) {
                addVegetationWithChance(
                    features,
                    herb.feature,
                    herb.featureChance
                )
            }
        }
    }

    @SubscribeEvent
    fun biomeModification(event: BiomeLoadingEvent) {
        // Biomes whose name gives "rsmc" from m_135827_() are skipped completely, so neither
        // removal nor additions touch them. The !! throws if the event has no name.
        if (event.name!!.m_135827_() == "rsmc")
            return

        // Removal runs before any additions, so features added below to the same step are never
        // checked against featuresToRemove. A feature whose key Optional is empty becomes null and
        // is kept through the false default.
        event.generation.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).removeIf { feature ->
            feature.m_203543_().orElse(null)?.m_135782_()?.let { featuresToRemove.contains(it) } ?: false
        }

        addOreFeatures(event)
        addRuneAltarFeatures(event)

        addHerbFeatures(event)
        addCropFeatures(event)
        addBushFeatures(event)
        addFruitFeatures(event)

        addTreeFeatures(event)
    }

    /**
     * Public so code outside this object can reuse it, for example a kit adding its own
     * vegetation.
     */
    fun addVegetationWithChance(
        generationSettings: BiomeGenerationSettingsBuilder,
        feature: Feature<NoneFeatureConfiguration>,
        chance: Int
    ) {
        // Differs from addVegetationWithFrequency only in its first modifier: a RarityFilter built
        // from chance instead of a CountPlacement built from count.
        addVegetation(generationSettings, feature, RarityFilter.m_191900_(chance))
    }

    private fun addVegetationWithFrequency(
        generationSettings: BiomeGenerationSettingsBuilder,
        feature: Feature<NoneFeatureConfiguration>,
        count: Int
    ) {
        addVegetation(generationSettings, feature, CountPlacement.m_191628_(count))
    }

    private fun addVegetation(
        generationSettings: BiomeGenerationSettingsBuilder,
        feature: Feature<NoneFeatureConfiguration>,
        countPlacement: PlacementModifier
    ) {
        // Requires the feature to already carry a registry name, and the !! throws otherwise. The
        // name from m_135815_() is used for both the configured and placed feature, so calling
        // this twice for one feature builds two entries under the same name.
        val registryName = feature.registryName!!.m_135815_()
        val configuredFeature = FeatureUtils.m_206485_(registryName, feature)
        val placedFeature = PlacementUtils.m_206513_(
            registryName, configuredFeature,
            countPlacement,
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_(),
            BlockPredicateFilter.m_191576_(BlockPredicate.m_190399_(Blocks.f_50746_.m_49966_(), BlockPos.f_121853_))
        )

        // Every vegetation entry, whether it comes from a chance or a count, lands in
        // VEGETAL_DECORATION.
        generationSettings.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeature)
    }

    private fun BiomeLoadingEvent.match(vararg biomes: ResourceKey<Biome>): BiomeGenerationSettingsBuilder? {
        // Compares the event name against the key form of each listed biome. An empty list never
        // matches, and a null name throws.
        return if (biomes
            .map { it.m_135782_() }
            .contains(this.name!!))
            this.generation else null
    }

    /**
     * Callback form of match: block runs once with the generation builder on a match and is
     * skipped otherwise.
     */
    private fun BiomeLoadingEvent.match(vararg biomes: ResourceKey<Biome>, block: (BiomeGenerationSettingsBuilder) -> Unit) {
        if (biomes
            .map { it.m_135782_() }
            .contains(this.name!!))
            block(this.generation)
    }
}
