// Stand-in of Minecraft (not the real game): the particle providers by type, and the live particles, ticked until they die.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z, double xs, double ys, double zs) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle p = provider == null ? null : provider.createParticle(options, level, x, y, z, xs, ys, zs);
        // Minecraft queues new particles and caps each render type at 16384; this list takes them
        // at once, uncapped.
        if (p != null) particles.add(p);
        return p;
    }
    public void tick() { particles.forEach(Particle::tick); particles.removeIf(p -> !p.isAlive()); }
}
