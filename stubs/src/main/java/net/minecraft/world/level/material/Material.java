// Stand-in of Minecraft (not the real game): the material kinds of blocks the mod names.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(), f_164532_ = new Material(), f_76274_ = new Material(),
        f_76276_ = new Material(), f_76278_ = new Material(), f_76279_ = new Material(), f_76280_ = new Material(),
        f_76298_ = new Material(), f_76300_ = new Material(), f_76313_ = new Material(), f_76314_ = new Material(),
        f_76316_ = new Material(), f_76317_ = new Material(), f_76320_ = new Material(), f_76305_ = new Material();

    public static class Builder {
        public Builder(MaterialColor color) {}
        public Material m_76359_() { return new Material(); }
    }
}
