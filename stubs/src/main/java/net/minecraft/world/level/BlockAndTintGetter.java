// Stand-in of Minecraft (not the real game): a block reader for tinting.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {}
