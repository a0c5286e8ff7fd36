// Stand-in of Minecraft (not the real game): where the client looks from.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float xRot, yRot;

    public Vec3 getPosition() { return position; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setup(Vec3 position, float xRot, float yRot) { this.position = position; this.xRot = xRot; this.yRot = yRot; }
}
