// Stand-in of Minecraft (not the real game): the vanilla fluids the mod names: none, and water.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid f_76191_ = new Fluid(), f_76193_ = new Fluid();

    private Fluids() {}
}
