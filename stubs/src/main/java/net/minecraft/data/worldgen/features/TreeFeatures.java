// Stand-in of Minecraft (not the real game): keys of the vanilla trees and fungi, which the mod swaps for its own; until then they hold no value.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final Holder<ConfiguredFeature<?, ?>> CRIMSON_FUNGUS = key("crimson_fungus");
    public static final Holder<ConfiguredFeature<?, ?>> CRIMSON_FUNGUS_PLANTED = key("crimson_fungus_planted");
    public static final Holder<ConfiguredFeature<?, ?>> WARPED_FUNGUS = key("warped_fungus");
    public static final Holder<ConfiguredFeature<?, ?>> WARPED_FUNGUS_PLANTED = key("warped_fungus_planted");
    public static final Holder<ConfiguredFeature<?, ?>> OAK = key("oak");
    public static final Holder<ConfiguredFeature<?, ?>> DARK_OAK = key("dark_oak");
    public static final Holder<ConfiguredFeature<?, ?>> BIRCH = key("birch");
    public static final Holder<ConfiguredFeature<?, ?>> ACACIA = key("acacia");
    public static final Holder<ConfiguredFeature<?, ?>> SPRUCE = key("spruce");
    public static final Holder<ConfiguredFeature<?, ?>> PINE = key("pine");
    public static final Holder<ConfiguredFeature<?, ?>> JUNGLE_TREE = key("jungle_tree");
    public static final Holder<ConfiguredFeature<?, ?>> FANCY_OAK = key("fancy_oak");
    public static final Holder<ConfiguredFeature<?, ?>> JUNGLE_TREE_NO_VINE = key("jungle_tree_no_vine");
    public static final Holder<ConfiguredFeature<?, ?>> MEGA_JUNGLE_TREE = key("mega_jungle_tree");
    public static final Holder<ConfiguredFeature<?, ?>> MEGA_SPRUCE = key("mega_spruce");
    public static final Holder<ConfiguredFeature<?, ?>> MEGA_PINE = key("mega_pine");
    public static final Holder<ConfiguredFeature<?, ?>> SUPER_BIRCH_BEES_0002 = key("super_birch_bees_0002");
    public static final Holder<ConfiguredFeature<?, ?>> SUPER_BIRCH_BEES = key("super_birch_bees");
    public static final Holder<ConfiguredFeature<?, ?>> SWAMP_OAK = key("swamp_oak");
    public static final Holder<ConfiguredFeature<?, ?>> JUNGLE_BUSH = key("jungle_bush");
    public static final Holder<ConfiguredFeature<?, ?>> AZALEA_TREE = key("azalea_tree");
    public static final Holder<ConfiguredFeature<?, ?>> OAK_BEES_0002 = key("oak_bees_0002");
    public static final Holder<ConfiguredFeature<?, ?>> OAK_BEES_002 = key("oak_bees_002");
    public static final Holder<ConfiguredFeature<?, ?>> OAK_BEES_005 = key("oak_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> BIRCH_BEES_0002 = key("birch_bees_0002");
    public static final Holder<ConfiguredFeature<?, ?>> BIRCH_BEES_002 = key("birch_bees_002");
    public static final Holder<ConfiguredFeature<?, ?>> BIRCH_BEES_005 = key("birch_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> FANCY_OAK_BEES_0002 = key("fancy_oak_bees_0002");
    public static final Holder<ConfiguredFeature<?, ?>> FANCY_OAK_BEES_002 = key("fancy_oak_bees_002");
    public static final Holder<ConfiguredFeature<?, ?>> FANCY_OAK_BEES_005 = key("fancy_oak_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> FANCY_OAK_BEES = key("fancy_oak_bees");

    /**
     * Each holder is made directly with a null value, not through FeatureUtils, so it never enters
     * FeatureUtils.REGISTRY. In Minecraft each field is registered with its configured tree or
     * fungus and is typed by its configuration.
     */
    private static Holder<ConfiguredFeature<?, ?>> key(String name) {
        return new Holder.Reference<>(ResourceKey.create(FeatureUtils.REGISTRY_KEY, new ResourceLocation(name)), null);
    }
}
