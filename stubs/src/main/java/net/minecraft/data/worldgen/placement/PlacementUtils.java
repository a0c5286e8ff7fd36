// Stand-in of Minecraft (not the real game): registers placed features by name, and the surface placements.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final ResourceKey<Registry<PlacedFeature>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature"));
    public static final Registry<PlacedFeature> REGISTRY = new Registry<>(REGISTRY_KEY);
    public static final PlacementModifier f_195353_ = onSurface(Heightmap.Types.WORLD_SURFACE);
    public static final PlacementModifier f_195354_ = onSurface(Heightmap.Types.WORLD_SURFACE_WG);

    private static PlacementModifier onSurface(Heightmap.Types type) {
        // This always yields one position at the heightmap's height. Minecraft's heightmap
        // placement yields none when that height is not above the level's lowest build height.
        return (level, random, pos) -> Stream.of(new BlockPos(pos.getX(), level.getHeight(type, pos.getX(), pos.getZ()), pos.getZ()));
    }

    /** A later registration under the same name takes the name over. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Holder<PlacedFeature> m_206509_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        return Registry.m_206388_(REGISTRY, new ResourceLocation(name), new PlacedFeature((Holder) feature, List.copyOf(placement)));
    }
    public static Holder<PlacedFeature> m_206513_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, PlacementModifier... placement) {
        return m_206509_(name, feature, List.of(placement));
    }
}
