// Stand-in of Minecraft (not the real game): sets a position's height uniformly between two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class HeightRangePlacement {
    public static PlacementModifier m_191692_(VerticalAnchor min, VerticalAnchor max) {
        return (level, random, pos) -> {
            int lo = min.resolveY(), hi = max.resolveY();
            return hi < lo ? Stream.empty() : Stream.of(new BlockPos(pos.getX(), lo + random.nextInt(hi - lo + 1), pos.getZ()));
        };
    }
}
