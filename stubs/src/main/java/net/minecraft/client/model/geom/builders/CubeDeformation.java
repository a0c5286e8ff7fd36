// Stand-in of Minecraft (not the real game): how much a model cube is grown on each side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0f);
    public final float grow;

    public CubeDeformation(float grow) { this.grow = grow; }
}
