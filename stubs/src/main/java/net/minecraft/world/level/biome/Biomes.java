// Stand-in of Minecraft (not the real game): keys of the vanilla biomes the mod names, each a plain registered biome named after its field.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers a default biome for each key when the class loads, with the field's own name as its
 * path in the minecraft namespace. In the game these are only keys with readable biome names, and
 * the biomes themselves are defined elsewhere.
 */
public final class Biomes {
    public static final ResourceKey<Biome> f_186756_ = reg("f_186756_");
    public static final ResourceKey<Biome> f_186761_ = reg("f_186761_");
    public static final ResourceKey<Biome> f_186762_ = reg("f_186762_");
    public static final ResourceKey<Biome> f_186763_ = reg("f_186763_");
    public static final ResourceKey<Biome> f_186764_ = reg("f_186764_");
    public static final ResourceKey<Biome> f_186769_ = reg("f_186769_");
    public static final ResourceKey<Biome> f_48148_ = reg("f_48148_");
    public static final ResourceKey<Biome> f_48149_ = reg("f_48149_");
    public static final ResourceKey<Biome> f_48151_ = reg("f_48151_");
    public static final ResourceKey<Biome> f_48152_ = reg("f_48152_");
    public static final ResourceKey<Biome> f_48159_ = reg("f_48159_");
    public static final ResourceKey<Biome> f_48176_ = reg("f_48176_");
    public static final ResourceKey<Biome> f_48179_ = reg("f_48179_");
    public static final ResourceKey<Biome> f_48194_ = reg("f_48194_");
    public static final ResourceKey<Biome> f_48197_ = reg("f_48197_");
    public static final ResourceKey<Biome> f_48202_ = reg("f_48202_");
    public static final ResourceKey<Biome> f_48203_ = reg("f_48203_");
    public static final ResourceKey<Biome> f_48205_ = reg("f_48205_");
    public static final ResourceKey<Biome> f_48206_ = reg("f_48206_");
    public static final ResourceKey<Biome> f_48207_ = reg("f_48207_");
    public static final ResourceKey<Biome> f_48215_ = reg("f_48215_");
    public static final ResourceKey<Biome> f_48217_ = reg("f_48217_");
    public static final ResourceKey<Biome> f_48222_ = reg("f_48222_");

    private static ResourceKey<Biome> reg(String name) {
        Biome b = new Biome.BiomeBuilder().build();
        b.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BIOMES.register(b);
        return ResourceKey.create(Registry.BIOME_REGISTRY, b.getRegistryName());
    }

    private Biomes() {}
}
