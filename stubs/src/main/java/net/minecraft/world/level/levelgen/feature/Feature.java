// Stand-in of Minecraft (not the real game): something world generation places; the mod overrides m_142674_.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * The codec passed to the constructor is ignored in this stub, unlike Minecraft's, which builds
 * the feature's configured codec from it.
 */
public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>> {
    public static final Feature<OreConfiguration> f_65731_ = reg("ore", new OreFeature());
    public static final Feature<HugeFungusConfiguration> f_65743_ = reg("huge_fungus", new HugeFungusFeature());
    public static final Feature<TreeConfiguration> f_65760_ = reg("tree", new TreeFeature());

    private static <C extends FeatureConfiguration> Feature<C> reg(String name, Feature<C> f) {
        f.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.FEATURES.register(f);
        return f;
    }

    public Feature(Codec<FC> codec) {}

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
    public boolean place(FeaturePlaceContext<FC> context) { return m_142674_(context); }
}
