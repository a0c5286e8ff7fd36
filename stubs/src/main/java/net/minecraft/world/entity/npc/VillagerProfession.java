// Stand-in of Minecraft (not the real game): a villager's job; the ones the mod names.
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none"), f_35590_ = new VillagerProfession("farmer"),
        f_35594_ = new VillagerProfession("librarian");
    private final String name;

    public VillagerProfession(String name) { this.name = name; setRegistryName(new ResourceLocation(name)); ForgeRegistries.PROFESSIONS.register(this); }
    @Override public String toString() { return name; }
}
