// Stand-in of Minecraft (not the real game): tries a feature count times at the same position.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class CountPlacement {
    public static PlacementModifier m_191628_(int count) { return (level, random, pos) -> Stream.generate(() -> pos).limit(count); }
}
