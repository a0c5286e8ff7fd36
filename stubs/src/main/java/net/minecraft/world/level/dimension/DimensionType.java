// Stand-in of Minecraft (not the real game): the kind of a dimension.
package net.minecraft.world.level.dimension;

public class DimensionType {}
