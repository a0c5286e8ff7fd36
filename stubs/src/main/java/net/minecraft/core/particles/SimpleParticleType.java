// Stand-in of Minecraft (not the real game): a particle kind with no options of its own.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override public SimpleParticleType fromCommand(ParticleType<SimpleParticleType> type, com.mojang.brigadier.StringReader reader) { return (SimpleParticleType) type; }
        @Override public SimpleParticleType fromNetwork(ParticleType<SimpleParticleType> type, FriendlyByteBuf buffer) { return (SimpleParticleType) type; }
    };

    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }

    @Override public SimpleParticleType getType() { return this; }
    @Override public void writeToNetwork(FriendlyByteBuf buffer) {}
    @Override public String writeToString() { return String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(this)); }
    @Override public Codec<SimpleParticleType> codec() {
        return new Codec<>() {
            // Encoding writes the registry name here, unlike Minecraft, whose codec for this class
            // is a unit codec that writes no data.
            public Object encode(SimpleParticleType value) { return value.writeToString(); }
            public SimpleParticleType decode(Object data) { return SimpleParticleType.this; }
        };
    }
}
