// Stand-in of Minecraft (not the real game): the sound kinds of blocks the mod names.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56736_ = new SoundType(), f_56739_ = new SoundType(), f_56740_ = new SoundType(),
        f_56742_ = new SoundType(), f_56743_ = new SoundType(), f_56758_ = new SoundType();
}
