// Stand-in of Minecraft (not the real game): the vanilla blocks the mod names, each a plain registered Block with its block item.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers each named vanilla block when the class loads, as a plain Block with only a material,
 * where the game gives most of them their own subclass, strength and sound. Here the stairs, slab
 * and wall are not StairBlock, SlabBlock or WallBlock, the furnace has no block entity, and logs
 * have no axis state.
 */
public final class Blocks {
    public static final Block f_50016_ = reg("air", Material.f_76296_, false);
    public static final Block f_49990_ = reg("water", Material.f_76305_, false);
    public static final Block f_49999_ = reg("oak_log", Material.f_76278_);
    public static final Block f_50000_ = reg("spruce_log", Material.f_76278_);
    public static final Block f_50001_ = reg("birch_log", Material.f_76278_);
    public static final Block f_50002_ = reg("jungle_log", Material.f_76278_);
    public static final Block f_50003_ = reg("acacia_log", Material.f_76278_);
    public static final Block f_50004_ = reg("dark_oak_log", Material.f_76278_);
    public static final Block f_50041_ = reg("white_wool", Material.f_76278_);
    public static final Block f_50042_ = reg("orange_wool", Material.f_76278_);
    public static final Block f_50096_ = reg("magenta_wool", Material.f_76278_);
    public static final Block f_50097_ = reg("light_blue_wool", Material.f_76278_);
    public static final Block f_50098_ = reg("yellow_wool", Material.f_76278_);
    public static final Block f_50099_ = reg("lime_wool", Material.f_76278_);
    public static final Block f_50100_ = reg("pink_wool", Material.f_76278_);
    public static final Block f_50101_ = reg("gray_wool", Material.f_76278_);
    public static final Block f_50102_ = reg("light_gray_wool", Material.f_76278_);
    public static final Block f_50103_ = reg("cyan_wool", Material.f_76278_);
    public static final Block f_50104_ = reg("purple_wool", Material.f_76278_);
    public static final Block f_50105_ = reg("blue_wool", Material.f_76278_);
    public static final Block f_50106_ = reg("brown_wool", Material.f_76278_);
    public static final Block f_50107_ = reg("green_wool", Material.f_76278_);
    public static final Block f_50108_ = reg("red_wool", Material.f_76278_);
    public static final Block f_50109_ = reg("black_wool", Material.f_76278_);
    public static final Block f_50050_ = reg("oak_leaves", Material.f_76278_);
    public static final Block f_50051_ = reg("spruce_leaves", Material.f_76278_);
    public static final Block f_50052_ = reg("birch_leaves", Material.f_76278_);
    public static final Block f_50053_ = reg("jungle_leaves", Material.f_76278_);
    public static final Block f_50054_ = reg("acacia_leaves", Material.f_76278_);
    public static final Block f_50055_ = reg("dark_oak_leaves", Material.f_76278_);
    public static final Block f_50058_ = reg("glass", Material.f_76278_);
    public static final Block f_50069_ = reg("stone", Material.f_76278_);
    public static final Block f_49992_ = reg("sand", Material.f_76278_);
    public static final Block f_50094_ = reg("furnace", Material.f_76278_);
    public static final Block f_50127_ = reg("snow_block", Material.f_76278_);
    public static final Block f_50133_ = reg("pumpkin", Material.f_76278_);
    public static final Block f_50157_ = reg("cobblestone_stairs", Material.f_76278_);
    public static final Block f_50259_ = reg("end_stone", Material.f_76278_);
    public static final Block f_50274_ = reg("cobblestone_wall", Material.f_76278_);
    /**
     * Entries such as this one take the field's own name as their registry path, so their ids
     * differ from the game's.
     */
    public static final Block f_50283_ = reg("f_50283_", Material.f_76278_);
    public static final Block f_50293_ = reg("pink_terracotta", Material.f_76278_);
    public static final Block f_50301_ = reg("red_terracotta", Material.f_76278_);
    public static final Block f_50331_ = reg("nether_quartz_ore", Material.f_76278_);
    public static final Block f_50405_ = reg("f_50405_", Material.f_76278_);
    public static final Block f_50409_ = reg("cobblestone_slab", Material.f_76278_);
    public static final Block f_50440_ = reg("grass_block", Material.f_76278_);
    public static final Block f_50441_ = reg("f_50441_", Material.f_76278_);
    public static final Block f_50451_ = reg("nether_wart_block", Material.f_76278_);
    public static final Block f_50470_ = reg("f_50470_", Material.f_76278_);
    public static final Block f_50493_ = reg("dirt", Material.f_76278_);
    public static final Block f_50504_ = reg("f_50504_", Material.f_76278_);
    public static final Block f_50652_ = reg("cobblestone", Material.f_76278_);
    public static final Block f_50686_ = reg("warped_stem", Material.f_76278_);
    public static final Block f_50690_ = reg("warped_nylium", Material.f_76278_);
    public static final Block f_50691_ = reg("warped_fungus", Material.f_76278_);
    public static final Block f_50692_ = reg("warped_wart_block", Material.f_76278_);
    public static final Block f_50695_ = reg("crimson_stem", Material.f_76278_);
    public static final Block f_50699_ = reg("crimson_nylium", Material.f_76278_);
    public static final Block f_50700_ = reg("crimson_fungus", Material.f_76278_);
    public static final Block f_50701_ = reg("shroomlight", Material.f_76278_);
    public static final Block f_50746_ = reg("oak_sapling", Material.f_76278_);
    public static final Block f_50747_ = reg("spruce_sapling", Material.f_76278_);
    public static final Block f_50748_ = reg("birch_sapling", Material.f_76278_);
    public static final Block f_50749_ = reg("jungle_sapling", Material.f_76278_);
    public static final Block f_50750_ = reg("acacia_sapling", Material.f_76278_);
    public static final Block f_50751_ = reg("dark_oak_sapling", Material.f_76278_);
    public static final Block f_50752_ = reg("bedrock", Material.f_76278_);
    public static final Block f_50705_ = reg("oak_planks", Material.f_76320_);
    public static final Block f_50741_ = reg("spruce_planks", Material.f_76320_);
    public static final Block f_50742_ = reg("birch_planks", Material.f_76320_);
    public static final Block f_50743_ = reg("jungle_planks", Material.f_76320_);
    public static final Block f_50744_ = reg("acacia_planks", Material.f_76320_);
    public static final Block f_50745_ = reg("dark_oak_planks", Material.f_76320_);
    public static final Block f_50655_ = reg("crimson_planks", Material.f_76320_);
    public static final Block f_50656_ = reg("warped_planks", Material.f_76320_);
    public static final Block DEEPSLATE = reg("deepslate", Material.f_76278_);
    public static final Block AIR = f_50016_, WATER = f_49990_;

    private static Block reg(String name, Material material) { return reg(name, material, true); }

    /** As the host's registry, each block but air and water has a block item of its name. */
    private static Block reg(String name, Material material, boolean withItem) {
        Block b = new Block(BlockBehaviour.Properties.m_60939_(material));
        b.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(b);
        if (withItem) ForgeRegistries.ITEMS.register(new BlockItem(b, new Item.Properties()).setRegistryName(b.getRegistryName()));
        return b;
    }

    private Blocks() {}
}
