// Stand-in of Minecraft (not the real game): a base block and its variants (slab, stairs...).
package net.minecraft.data;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class BlockFamily {
    public enum Variant { CHISELED, CRACKED, DOOR, FENCE, FENCE_GATE, SLAB, STAIRS, WALL }

    private final Block baseBlock;
    private final Map<Variant, Block> variants = new EnumMap<>(Variant.class);

    public BlockFamily(Block baseBlock) { this.baseBlock = baseBlock; }

    public Block m_175951_() { return baseBlock; }
    /** Null when the family has no such variant. */
    public Block m_175952_(Variant variant) { return variants.get(variant); }
    public Block get(Variant variant) { return m_175952_(variant); }
}
