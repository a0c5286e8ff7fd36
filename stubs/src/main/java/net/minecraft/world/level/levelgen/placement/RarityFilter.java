// Stand-in of Minecraft (not the real game): keeps a position with a chance of 1 in chance.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class RarityFilter {
    public static PlacementModifier m_191900_(int chance) { return (level, random, pos) -> random.nextFloat() < 1.0F / chance ? Stream.of(pos) : Stream.empty(); }
}
