// Stand-in of Minecraft (not the real game): the blocks an overworld ore may replace: stone, and deepslate.
package net.minecraft.data.worldgen.features;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreFeatures {
    public static final RuleTest f_195072_ = (state, random) -> state.m_60734_() == Blocks.f_50069_;
    public static final RuleTest f_195073_ = (state, random) -> state.m_60734_() == Blocks.DEEPSLATE;
}
