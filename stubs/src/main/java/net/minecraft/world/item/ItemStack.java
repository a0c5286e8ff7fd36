// Stand-in of Minecraft (not the real game): a count of one item, with its NBT tag and attached capabilities
// (their serialisable data saved under "ForgeCaps" and handed on to copies, as Forge does).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    public static final ItemStack EMPTY = f_41583_;
    private final Item item;
    private int count, damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item, count, null); }
    public ItemStack(ItemLike item, int count, CompoundTag capNBT) {
        super(ItemStack.class);
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (!m_41619_()) gatherCapabilities(this.item.initCapabilities(this, capNBT));
        if (!m_41619_() && capNBT != null) deserializeCaps(capNBT);
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public int m_41741_() { return m_41720_().getItemStackLimit(this); }

    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public int m_41773_() { return damage; }
    /**
     * Damage is kept in a field here, not as "Damage" inside the stack's tag as in Minecraft, so
     * it is saved at the top level and m_41658_ ignores it.
     */
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public int m_41776_() { return m_41720_().getMaxDamage(this); }

    public Component m_41786_() { return m_41720_().m_7626_(this); }
    public String m_41778_() { return m_41720_().getDescriptionId(this); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count, serializeCaps());
        copy.damage = damage;
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(m_41720_().getRegistryName()));
        // Written as an int, where Minecraft writes "Count" as a byte.
        out.putInt("Count", count);
        if (damage > 0) out.putInt("Damage", damage);
        if (tag != null) out.put("tag", tag.copy());
        CompoundTag caps = serializeCaps();
        if (!caps.isEmpty()) out.put("ForgeCaps", caps);
        return out;
    }
    public CompoundTag serializeNBT() { return m_41739_(new CompoundTag()); }
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getInt("Count"), in.contains("ForgeCaps") ? in.getCompound("ForgeCaps") : null);
        stack.damage = in.getInt("Damage");
        if (in.contains("tag")) stack.tag = in.getCompound("tag").copy();
        return stack;
    }

    /**
     * Compares tags only; Forge also requires the attached capabilities to be compatible.
     */
    public static boolean m_41658_(ItemStack a, ItemStack b) { return Objects.equals(a.tag, b.tag); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && m_41658_(a, b); }

    @Override public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : tag.toString()); }
}
