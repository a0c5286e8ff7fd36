// Stand-in of Minecraft (not the real game): keeps the positions where a block predicate holds.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public final class BlockPredicateFilter {
    public static PlacementModifier m_191576_(BlockPredicate predicate) { return (level, random, pos) -> predicate.test(level, pos) ? Stream.of(pos) : Stream.empty(); }
}
