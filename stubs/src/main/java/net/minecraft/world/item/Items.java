// Stand-in of Minecraft (not the real game): the vanilla items the mod names, each a plain registered Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = reg("air"), AIR = f_41852_;
    public static final Item f_41870_ = net.minecraft.world.level.block.Blocks.f_50041_.m_5456_(), f_41952_ = reg("brown_mushroom"), f_41953_ = reg("red_mushroom"), f_42000_ = reg("f_42000_");
    public static final Item f_42398_ = reg("stick"), f_42401_ = reg("string"), f_42402_ = reg("feather"), FEATHER = f_42402_, f_42403_ = reg("gunpowder"), f_42405_ = reg("wheat");
    public static final Item f_42409_ = reg("flint_and_steel"), FLINT_AND_STEEL = f_42409_, f_42414_ = reg("charcoal"), f_42446_ = reg("bucket"), f_42451_ = reg("redstone");
    public static final Item f_42452_ = reg("snowball"), f_42454_ = reg("leather"), f_42461_ = reg("clay_ball"), f_42484_ = reg("f_42484_"), f_42485_ = reg("porkchop"), f_42486_ = reg("cooked_porkchop");
    public static final Item f_42502_ = reg("f_42502_"), f_42518_ = reg("slime_ball"), f_42526_ = reg("cod"), f_42527_ = reg("salmon"), f_42532_ = reg("ink_sac"), f_42542_ = reg("magma_cream");
    public static final Item f_42574_ = reg("shears"), f_42579_ = reg("beef"), f_42580_ = reg("cooked_beef"), f_42581_ = reg("chicken"), f_42582_ = reg("cooked_chicken"), f_42583_ = reg("rotten_flesh");
    public static final Item f_42584_ = reg("ender_pearl"), f_42585_ = reg("blaze_rod"), f_42586_ = reg("ghast_tear"), f_42591_ = reg("spider_eye"), f_42594_ = reg("f_42594_");
    public static final Item f_42620_ = reg("potato"), f_42674_ = reg("baked_potato"), f_42649_ = reg("rabbit_hide"), f_42658_ = reg("mutton"), f_42659_ = reg("cooked_mutton");
    public static final Item f_42697_ = reg("rabbit"), f_42698_ = reg("cooked_rabbit"), f_42714_ = reg("phantom_membrane"), f_151056_ = reg("glow_ink_sac");
    public static final Item GOLDEN_APPLE = reg("golden_apple"), RED_BED = reg("red_bed");

    /**
     * Every item here is a plain Item that stacks to 64 and has no durability, unlike Minecraft,
     * where for instance shears have durability and snowballs and ender pearls stack to 16.
     */
    private static Item reg(String name) {
        Item item = new Item(new Item.Properties());
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
