// Stand-in of Minecraft (not the real game): the room a tree needs; the stand-in keeps it unread.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public abstract class FeatureSize {
    protected final OptionalInt minClippedHeight;

    protected FeatureSize(OptionalInt minClippedHeight) { this.minClippedHeight = minClippedHeight; }
}
