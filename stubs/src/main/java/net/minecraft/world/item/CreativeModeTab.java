// Stand-in of Minecraft (not the real game): a creative inventory tab with an icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public static final CreativeModeTab f_40754_ = new CreativeModeTab("search") { @Override public ItemStack m_6976_() { return ItemStack.f_41583_; } };
    private final String label;

    public CreativeModeTab(String label) { this.label = label; }

    public abstract ItemStack m_6976_();
    public String getLabel() { return label; }
}
