// Stand-in of Minecraft (not the real game): keeps positions in the biome that lists the feature; a stand-in level has one biome.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class BiomeFilter {
    public static PlacementModifier m_191561_() { return (level, random, pos) -> Stream.of(pos); }
}
