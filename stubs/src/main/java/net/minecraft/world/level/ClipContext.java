// Stand-in of Minecraft (not the real game): what a ray stops at.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
