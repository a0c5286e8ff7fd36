// Stand-in of Minecraft (not the real game): a client particle that moves by its speed and ages until its lifetime.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean onGround, removed;
    protected float bbWidth = 0.6f, bbHeight = 1.8f, gravity, rCol = 1, gCol = 1, bCol = 1, roll, oRoll;
    protected int age, lifetime;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.xo = this.x = x; this.yo = this.y = y; this.zo = this.z = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void setSize(float width, float height) { bbWidth = width; bbHeight = height; }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    /**
     * Minecraft's tick also collides with blocks and slows speed by 0.98 each tick; here movement
     * ignores both.
     */
    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        x += xd; y += yd; z += zd;
    }
    public abstract void render(VertexConsumer consumer, Camera camera, float partialTicks);
    public abstract ParticleRenderType getRenderType();
}
