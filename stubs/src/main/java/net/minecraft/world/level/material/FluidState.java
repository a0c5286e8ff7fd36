// Stand-in of Minecraft (not the real game): the fluid standing in a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }
}
