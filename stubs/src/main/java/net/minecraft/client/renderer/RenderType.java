// Stand-in of Minecraft (not the real game): a named render layer; nothing is drawn.
package net.minecraft.client.renderer;

/**
 * Only four layers exist here, and they carry no draw state, unlike Minecraft's.
 */
public class RenderType {
    private static final RenderType SOLID = new RenderType("solid"), CUTOUT_MIPPED = new RenderType("cutout_mipped"),
        CUTOUT = new RenderType("cutout"), TRANSLUCENT = new RenderType("translucent");
    private final String name;

    private RenderType(String name) { this.name = name; }
    public static RenderType m_110451_() { return SOLID; }
    public static RenderType m_110457_() { return CUTOUT_MIPPED; }
    public static RenderType m_110463_() { return CUTOUT; }
    public static RenderType cutout() { return m_110463_(); }
    public static RenderType m_110466_() { return TRANSLUCENT; }
    @Override public String toString() { return name; }
}
