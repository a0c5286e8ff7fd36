/*
 * Swaps the configured tree and huge-fungus features held in TreeFeatures's public static holders
 * for new ones whose trunks or stems come from ItemLibrary blocks. replace() first builds the full
 * name-to-holder map in getReplacements. There, replaceTree and replaceFungus each build a
 * configuration, pass it with the name to FeatureUtils.m_206488_ and store the cast result. The
 * create helpers supply the tree builders, mostly through createStraightBlobTree. replace() then
 * walks the public fields of TreeFeatures, reads each holder's key string and writes the matching
 * new holder into the field through Unsafe.
 */
package com.teltavel.rsmc.reflect

import com.teltavel.rsmc.library.item.ItemLibrary

import java.lang.reflect.Modifier
import java.util.HashMap

import net.minecraft.core.Holder
import net.minecraft.data.worldgen.features.FeatureUtils
import net.minecraft.data.worldgen.features.TreeFeatures
import net.minecraft.resources.ResourceKey
import net.minecraft.util.valueproviders.ConstantInt
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.HugeFungusConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider
import net.minecraft.world.level.levelgen.feature.treedecorators.BeehiveDecorator
import net.minecraft.world.level.levelgen.feature.treedecorators.LeaveVineDecorator
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer

import sun.misc.Unsafe

import java.util.OptionalInt

object ReplaceWorldGen {
    /**
     * Every replacement is built before any field is touched, so each write stores a holder that
     * already exists; map keys are compared against the string from name.m_135815_(), so a holder
     * yielding "oak" receives the entry stored under "oak".
     */
    fun replace() {
        val replacements = getReplacements()
        // Unsafe is reached by reading its private static theUnsafe field reflectively;
        // unsafeField[null] is a static field read.
        val unsafeField = Unsafe::class.java.getDeclaredField("theUnsafe")
        unsafeField.isAccessible = true
        val unsafe = unsafeField[null] as Unsafe
        // Only public fields of TreeFeatures
        val fields = TreeFeatures::class.java.declaredFields
            .filter { (it.modifiers and Modifier.PUBLIC) == Modifier.PUBLIC }
        // The holders are static final, so they are overwritten through Unsafe
        fields.forEach {
            // Public fields whose value is not a Holder are skipped, as are holders whose name has
            // no entry in replacements; those fields keep their value.
            val holder = it.get(null) as? Holder<*> ?: return@forEach
            val name = (holder.m_203543_().get() as ResourceKey<*>).m_135782_()
            val replacement = replacements[name.m_135815_()] ?: return@forEach
            // staticFieldBase and staticFieldOffset locate the static slot, and putObject stores
            // the Holder instance that getReplacements put in the map.
            val base = unsafe.staticFieldBase(it)
            val offset = unsafe.staticFieldOffset(it)
            unsafe.putObject(base, offset, replacement)
        }
    }

    /**
     * The mod's crimson_stem_gen block fills the second argument, and planted is passed through
     * unchanged, so crimson_fungus and crimson_fungus_planted differ only in that flag.
     */
    private fun getCrimsonFungus(planted: Boolean): HugeFungusConfiguration {
        return HugeFungusConfiguration(
            Blocks.f_50699_.m_49966_(),
            ItemLibrary.crimson_stem_gen.get().m_49966_(),
            Blocks.f_50451_.m_49966_(),
            Blocks.f_50701_.m_49966_(),
            planted
        )
    }

    /**
     * Same layout as getCrimsonFungus with warped blocks and warped_stem_gen; the fourth block,
     * Blocks.f_50701_, is the one the crimson version also uses.
     */
    private fun getWarpedFungus(planted: Boolean): HugeFungusConfiguration {
        return HugeFungusConfiguration(
            Blocks.f_50690_.m_49966_(),
            ItemLibrary.warped_stem_gen.get().m_49966_(),
            Blocks.f_50692_.m_49966_(),
            Blocks.f_50701_.m_49966_(),
            planted
        )
    }

    /**
     * config is invoked once, right away, and its builder is finished with m_68251_; the holder
     * from FeatureUtils.m_206488_ under Feature.f_65760_ is stored under name, replacing any
     * earlier entry with that name.
     */
    private fun replaceTree(
        replacements: MutableMap<String, Holder<ConfiguredFeature<FeatureConfiguration, *>>>,
        name: String,
        config: () -> TreeConfiguration.TreeConfigurationBuilder
    ) {
        replacements[name] = FeatureUtils.m_206488_(
            name,
            Feature.f_65760_,
            config().m_68251_()
        ) as Holder<ConfiguredFeature<FeatureConfiguration, *>>
    }

    /**
     * Like replaceTree, but the fungus configuration goes straight to FeatureUtils.m_206488_ with
     * Feature.f_65743_, with no builder step.
     */
    private fun replaceFungus(
        replacements: MutableMap<String, Holder<ConfiguredFeature<FeatureConfiguration, *>>>,
        name: String,
        config: () -> HugeFungusConfiguration
    ) {
        replacements[name] = FeatureUtils.m_206488_(name, Feature.f_65743_, config())
            as Holder<ConfiguredFeature<FeatureConfiguration, *>>
    }

    private fun getReplacements(): MutableMap<String, Holder<ConfiguredFeature<FeatureConfiguration, *>>> {
        // Probabilities match the name suffixes that use them: 0.002F for _0002, 0.02F for _002,
        // 0.05F for _005, and 1.0F for names ending in _bees with no number; each instance is
        // shared by every tree that lists it.
        val beehive0002 = BeehiveDecorator(0.002F)
        val beehive002 = BeehiveDecorator(0.02F)
        val beehive005 = BeehiveDecorator(0.05F)
        val beehive = BeehiveDecorator(1.0F)
        val replacements = HashMap<String, Holder<ConfiguredFeature<FeatureConfiguration, *>>>()
        replaceFungus(replacements, "crimson_fungus") { getCrimsonFungus(false) }
        replaceFungus(replacements, "crimson_fungus_planted") { getCrimsonFungus(true) }
        replaceFungus(replacements, "warped_fungus") { getWarpedFungus(false) }
        replaceFungus(replacements, "warped_fungus_planted") { getWarpedFungus(true) }
        replaceTree(replacements, "oak") { createOak() }
        replaceTree(replacements, "dark_oak") {
            createStraightBlobTree(
                ItemLibrary.dark_oak_log_gen.get(), Blocks.f_50055_, 6, 2, 1, 2
            ).m_68244_()
        }
        replaceTree(replacements, "birch") { createBirch() }
        replaceTree(replacements, "acacia") {
            createStraightBlobTree(
                ItemLibrary.acacia_log_gen.get(), Blocks.f_50054_, 5, 2, 2, 2
            ).m_68244_()
        }
        replaceTree(replacements, "spruce") {
            createStraightBlobTree(
                ItemLibrary.spruce_log_gen.get(), Blocks.f_50051_, 5, 2, 1, 2
            ).m_68244_()
        }
        // pine differs from spruce in its trunk values (6, 4, 0 against 5, 2, 1) and in foliage
        // radius 1 against 2.
        replaceTree(replacements, "pine") {
            createStraightBlobTree(
                ItemLibrary.spruce_log_gen.get(), Blocks.f_50051_, 6, 4, 0, 1
            ).m_68244_()
        }
        replaceTree(replacements, "jungle_tree") { createJungleTree() }
        replaceTree(replacements, "fancy_oak") { createFancyOak() }
        // jungle_tree and jungle_tree_no_vine share createJungleTree and differ only in this added
        // m_68244_ call.
        replaceTree(replacements, "jungle_tree_no_vine") { createJungleTree().m_68244_() }
        // Like jungle_tree and jungle_bush, this builder gets no m_68244_ call, unlike most
        // entries.
        replaceTree(replacements, "mega_jungle_tree") {
            createStraightBlobTree(
                ItemLibrary.jungle_log_gen.get(), Blocks.f_50053_, 10, 2, 19, 2
            )
        }
        replaceTree(replacements, "mega_spruce") {
            createStraightBlobTree(
                ItemLibrary.spruce_log_gen.get(), Blocks.f_50051_, 13, 2, 14, 2
            ).m_68244_()
        }
        // mega_pine matches mega_spruce (trunk 13, 2, 14) except for foliage radius 1 instead of
        // 2.
        replaceTree(replacements, "mega_pine") {
            createStraightBlobTree(
                ItemLibrary.spruce_log_gen.get(), Blocks.f_50051_, 13, 2, 14, 1
            ).m_68244_()
        }
        replaceTree(replacements, "super_birch_bees_0002") { createSuperBirch().m_68249_(listOf(beehive0002)) }
        replaceTree(replacements, "super_birch_bees") { createSuperBirch().m_68249_(listOf(beehive)) }
        // swamp_oak adds LeaveVineDecorator.f_69997_ through m_68249_ and, unlike oak, gets no
        // m_68244_ call.
        replaceTree(replacements, "swamp_oak") {
            createStraightBlobTree(
                ItemLibrary.oak_log_gen.get(), Blocks.f_50050_, 5, 3, 0, 3
            ).m_68249_(listOf(LeaveVineDecorator.f_69997_))
        }
        // jungle_bush pairs the jungle log with the Blocks.f_50050_ leaves that oak uses, and has
        // trunk values (1, 0, 0).
        replaceTree(replacements, "jungle_bush") {
            createStraightBlobTree(
                ItemLibrary.jungle_log_gen.get(), Blocks.f_50050_, 1, 0, 0, 2
            )
        }
        replaceTree(replacements, "azalea_tree") {
            createStraightBlobTree(
                ItemLibrary.oak_log_gen.get(), Blocks.f_50050_, 4, 2, 0, 3
            ).m_68244_()
        }
        // Each create call constructs a fresh builder, so the decorator list added here does not
        // reach the plain oak entry or the other bee variants.
        replaceTree(replacements, "oak_bees_0002") { createOak().m_68249_(listOf(beehive0002)) }
        replaceTree(replacements, "oak_bees_002") { createOak().m_68249_(listOf(beehive002)) }
        replaceTree(replacements, "oak_bees_005") { createOak().m_68249_(listOf(beehive005)) }
        replaceTree(replacements, "birch_bees_0002") { createBirch().m_68249_(listOf(beehive0002)) }
        replaceTree(replacements, "birch_bees_002") { createBirch().m_68249_(listOf(beehive002)) }
        replaceTree(replacements, "birch_bees_005") { createBirch().m_68249_(listOf(beehive005)) }
        replaceTree(replacements, "fancy_oak_bees_0002") { createFancyOak().m_68249_(listOf(beehive0002)) }
        replaceTree(replacements, "fancy_oak_bees_002") { createFancyOak().m_68249_(listOf(beehive002)) }
        replaceTree(replacements, "fancy_oak_bees_005") { createFancyOak().m_68249_(listOf(beehive005)) }
        replaceTree(replacements, "fancy_oak_bees") { createFancyOak().m_68249_(listOf(beehive)) }
        // The map holds 31 entries: 4 fungus and 27 tree. All names are distinct, so no entry
        // overwrites another.
        return replacements
    }

    /**
     * The three height values go straight to StraightTrunkPlacer, and foliageRadius becomes the first
     * BlobFoliagePlacer value. Every tree built here shares the foliage offset 0, foliage value 3
     * and TwoLayersFeatureSize(1, 0, 1). For example, oak passes (4, 2, 0) to the trunk placer and
     * 2 as foliageRadius.
     */
    private fun createStraightBlobTree(
        trunk: Block,
        leaf: Block,
        baseHeight: Int,
        heightRandA: Int,
        heightRandB: Int,
        foliageRadius: Int
    ): TreeConfiguration.TreeConfigurationBuilder {
        return TreeConfiguration.TreeConfigurationBuilder(
            BlockStateProvider.m_191382_(trunk),
            StraightTrunkPlacer(baseHeight, heightRandA, heightRandB),
            BlockStateProvider.m_191382_(leaf),
            BlobFoliagePlacer(ConstantInt.m_146483_(foliageRadius), ConstantInt.m_146483_(0), 3),
            TwoLayersFeatureSize(1, 0, 1)
        )
    }

    /**
     * Oak uses trunk (4, 2, 0) and foliage radius 2, with m_68244_ applied; every oak_bees entry
     * starts from this builder.
     */
    private fun createOak(): TreeConfiguration.TreeConfigurationBuilder {
        return createStraightBlobTree(
            ItemLibrary.oak_log_gen.get(),
            Blocks.f_50050_, 4, 2, 0, 2
        ).m_68244_()
    }

    /**
     * Birch uses trunk (5, 2, 0) and foliage radius 2 with the birch_log_gen trunk and
     * Blocks.f_50052_ leaves.
     */
    private fun createBirch(): TreeConfiguration.TreeConfigurationBuilder {
        return createStraightBlobTree(
            ItemLibrary.birch_log_gen.get(),
            Blocks.f_50052_, 5, 2, 0, 2
        ).m_68244_()
    }

    /**
     * Same as createBirch except that the third trunk value is 6 instead of 0.
     */
    private fun createSuperBirch(): TreeConfiguration.TreeConfigurationBuilder {
        return createStraightBlobTree(
            ItemLibrary.birch_log_gen.get(),
            Blocks.f_50052_, 5, 2, 6, 2
        ).m_68244_()
    }

    /**
     * Returns the builder without m_68244_, leaving that call to callers such as
     * jungle_tree_no_vine.
     */
    private fun createJungleTree(): TreeConfiguration.TreeConfigurationBuilder {
        return createStraightBlobTree(
            ItemLibrary.jungle_log_gen.get(),
            Blocks.f_50053_, 4, 8, 0, 2
        )
    }

    /**
     * The only tree not built through createStraightBlobTree, it uses FancyTrunkPlacer(3, 11, 0)
     * and FancyFoliagePlacer with the oak_log_gen trunk. Its TwoLayersFeatureSize is (0, 0, 0)
     * plus OptionalInt 4, instead of the (1, 0, 1) shared by the others.
     */
    private fun createFancyOak(): TreeConfiguration.TreeConfigurationBuilder {
        return TreeConfiguration.TreeConfigurationBuilder(
            BlockStateProvider.m_191382_(ItemLibrary.oak_log_gen.get()),
            FancyTrunkPlacer(3, 11, 0),
            BlockStateProvider.m_191382_(Blocks.f_50050_),
            FancyFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(4), 4),
            TwoLayersFeatureSize(0, 0, 0, OptionalInt.of(4))
        ).m_68244_()
    }
}
