// Stand-in of Minecraft (not the real game): how a particle is drawn; nothing is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType CUSTOM = new ParticleRenderType() {};
}
