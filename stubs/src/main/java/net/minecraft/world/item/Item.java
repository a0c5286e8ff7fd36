// Stand-in of Minecraft (not the real game): a kind of item, with its properties and overridable behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final CreativeModeTab category;
    private String descriptionId;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        category = properties.category;
    }

    @Override public Item m_5456_() { return this; }

    public int getItemStackLimit(ItemStack stack) { return maxStackSize; }
    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public boolean isEnchantable(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }
    /** Whether this item is the tool that makes the block drop, where the block needs one; a plain item is none. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = getRegistryName();
            descriptionId = id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }
    public String getDescriptionId() { return m_5524_(); }
    public String m_5671_(ItemStack stack) { return getDescriptionId(); }
    public String getDescriptionId(ItemStack stack) { return m_5671_(stack); }
    public Component m_7626_(ItemStack stack) { return getName(stack); }
    public Component getName(ItemStack stack) { return new TranslatableComponent(getDescriptionId(stack)); }
    public Component getDescription() { return new TranslatableComponent(getDescriptionId()); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return use(level, player, hand); }
    /**
     * Every item here passes with the held stack, unlike Minecraft, where an edible item starts
     * being eaten.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }
    /** The block the player looks at, within a reach of 5 blocks. */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.getEyePosition(), look = player.getViewVector(1f);
        return level.clip(new ClipContext(eye, eye.add(look.x * 5, look.y * 5, look.z * 5), ClipContext.Block.OUTLINE, fluid, player));
    }
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
    /** canAttackBlock: whether the player may break the block with this item; false cancels the break. */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { appendHoverText(stack, level, tooltip, flag); }
    public void appendHoverText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /**
     * An item with no category still shows in the search tab here, where Minecraft leaves an item
     * without a category out of it.
     */
    protected boolean allowdedIn(CreativeModeTab tab) { return tab == CreativeModeTab.f_40754_ || tab == category; }
    public void fillItemCategory(CreativeModeTab tab, NonNullList<ItemStack> items) { if (allowdedIn(tab)) items.add(new ItemStack(this)); }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public CompoundTag getShareTag(ItemStack stack) { return stack.m_41783_(); }
    public void readShareTag(ItemStack stack, CompoundTag nbt) { stack.m_41751_(nbt); }
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    /**
     * Accepts every slot, unlike Forge, which allows only the equipment slot Minecraft picks for
     * the stack.
     */
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return true; }

    /**
     * Gives the full registry name with its namespace, or "null" when unregistered; Minecraft
     * gives only the path.
     */
    @Override public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        CreativeModeTab category;

        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = max;
            return this;
        }
        public Properties stacksTo(int max) { return m_41487_(max); }
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties durability(int damage) { return m_41503_(damage); }
        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
        public Properties tab(CreativeModeTab tab) { return m_41491_(tab); }
    }
}
