// Stand-in of Minecraft (not the real game): the map colours the mod names.
package net.minecraft.world.level.material;

public final class MaterialColor {
    public static final MaterialColor f_76411_ = new MaterialColor();
}
