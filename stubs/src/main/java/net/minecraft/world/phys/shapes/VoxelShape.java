// Stand-in of Minecraft (not the real game): a block's outline, kept as its box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final AABB bounds;

    public VoxelShape(AABB bounds) { this.bounds = bounds; }
}
