// Stand-in of Minecraft (not the real game): the vanilla block families the mod names, each a plain registered base block named after its field, without variants.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockFamilies {
    public static final BlockFamily f_175871_ = family("f_175871_");
    public static final BlockFamily f_175873_ = family("f_175873_");
    public static final BlockFamily f_175875_ = family("f_175875_");
    public static final BlockFamily f_175877_ = family("f_175877_");
    public static final BlockFamily f_175878_ = family("f_175878_");
    public static final BlockFamily f_175879_ = family("f_175879_");
    public static final BlockFamily f_175880_ = family("f_175880_");
    public static final BlockFamily f_175881_ = family("f_175881_");
    public static final BlockFamily f_175882_ = family("f_175882_");
    public static final BlockFamily f_175883_ = family("f_175883_");
    public static final BlockFamily f_175884_ = family("f_175884_");
    public static final BlockFamily f_175885_ = family("f_175885_");
    public static final BlockFamily f_175886_ = family("f_175886_");
    public static final BlockFamily f_175887_ = family("f_175887_");
    public static final BlockFamily f_175888_ = family("f_175888_");
    public static final BlockFamily f_175889_ = family("f_175889_");
    public static final BlockFamily f_175890_ = family("f_175890_");
    public static final BlockFamily f_175891_ = family("f_175891_");
    public static final BlockFamily f_175892_ = family("f_175892_");
    public static final BlockFamily f_175893_ = family("f_175893_");
    public static final BlockFamily f_175894_ = family("f_175894_");
    public static final BlockFamily f_175895_ = family("f_175895_");
    public static final BlockFamily f_175896_ = family("f_175896_");
    public static final BlockFamily f_175897_ = family("f_175897_");
    public static final BlockFamily f_175898_ = family("f_175898_");
    public static final BlockFamily f_175900_ = family("f_175900_");
    public static final BlockFamily f_175901_ = family("f_175901_");
    public static final BlockFamily f_175902_ = family("f_175902_");
    public static final BlockFamily f_175903_ = family("f_175903_");
    public static final BlockFamily f_175907_ = family("f_175907_");
    public static final BlockFamily f_175908_ = family("f_175908_");
    public static final BlockFamily f_175909_ = family("f_175909_");
    public static final BlockFamily f_175910_ = family("f_175910_");
    public static final BlockFamily f_175911_ = family("f_175911_");
    public static final BlockFamily f_175912_ = family("f_175912_");
    public static final BlockFamily f_175913_ = family("f_175913_");
    public static final BlockFamily f_175914_ = family("f_175914_");
    public static final BlockFamily f_175915_ = family("f_175915_");
    public static final BlockFamily f_175919_ = family("f_175919_");
    public static final BlockFamily f_175920_ = family("f_175920_");
    public static final BlockFamily f_175921_ = family("f_175921_");
    public static final BlockFamily f_175923_ = family("f_175923_");
    public static final BlockFamily f_175925_ = family("f_175925_");
    public static final BlockFamily f_175927_ = family("f_175927_");
    public static final BlockFamily f_175929_ = family("f_175929_");
    public static final BlockFamily f_175931_ = family("f_175931_");

    /**
     * Every family gets a new block with the same properties when this class first loads, with an
     * empty variant map, so m_175952_ gives null for every variant. In Minecraft a family's base
     * is the real vanilla block already held in Blocks, and most families carry variants such as
     * slabs and stairs.
     */
    private static BlockFamily family(String name) {
        Block b = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
        b.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(b);
        return new BlockFamily(b);
    }
}
