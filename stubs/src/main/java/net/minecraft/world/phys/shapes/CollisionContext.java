// Stand-in of Minecraft (not the real game): who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
