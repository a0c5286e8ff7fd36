// Stand-in of Minecraft (not the real game): moves a position to a random place in its 16x16 square.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class InSquarePlacement {
    public static PlacementModifier m_191715_() { return (level, random, pos) -> Stream.of(pos.m_142082_(random.nextInt(16), 0, random.nextInt(16))); }
}
