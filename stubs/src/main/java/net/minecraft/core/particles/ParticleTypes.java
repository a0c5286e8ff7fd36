// Stand-in of Minecraft (not the real game): the vanilla particle kinds the mod names.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = reg("flame"), FLAME = f_123744_, f_123762_ = reg("smoke"), SMOKE = f_123762_,
        ENTITY_EFFECT = reg("entity_effect");

    private static SimpleParticleType reg(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.PARTICLE_TYPES.register(type);
        return type;
    }
}
