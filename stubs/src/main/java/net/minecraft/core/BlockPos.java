// Stand-in of Minecraft (not the real game): a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public static final BlockPos ZERO = f_121853_;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }
    public BlockPos(net.minecraft.world.phys.Vec3 v) { this(v.x, v.y, v.z); }

    /**
     * Minecraft returns the same position when all three steps are zero; this one always builds a
     * new BlockPos.
     */
    public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos offset(int dx, int dy, int dz) { return m_142082_(dx, dy, dz); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return m_142082_(0, n, 0); }
    public BlockPos m_7495_() { return m_6625_(1); }
    public BlockPos below() { return m_7495_(); }
    public BlockPos m_6625_(int n) { return m_142082_(0, -n, 0); }
    public BlockPos rotate(net.minecraft.world.level.block.Rotation r) {
        return switch (r) {
            case NONE -> this;
            case CLOCKWISE_90 -> new BlockPos(-getZ(), getY(), getX());
            case CLOCKWISE_180 -> new BlockPos(-getX(), getY(), -getZ());
            case COUNTERCLOCKWISE_90 -> new BlockPos(getZ(), getY(), -getX());
        };
    }
    public BlockPos m_142300_(Direction d) { return m_142082_(d.getStepX(), d.getStepY(), d.getStepZ()); }
}
