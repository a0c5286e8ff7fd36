// Stand-in of Minecraft (not the real game): a player with an inventory, a profile and the messages sent to it.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile profile;
    private final List<Component> messages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public Inventory m_150109_() { return inventory; }
    /** The menu open now (null: none); opened by m_5893_ (openMenu). */
    public AbstractContainerMenu f_36096_;
    private int containerCounter;
    public OptionalInt m_5893_(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        return f_36096_ == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }
    public Inventory getInventory() { return m_150109_(); }
    /** Whether the block drops for this player: always, unless it needs the correct tool and the held item is not one. */
    public boolean m_36298_(BlockState state) {
        ItemStack held = inventory.getSelected();
        // No harvest check event is posted here, unlike Forge, where listeners may change this
        // answer.
        return !state.m_60734_().properties.requiresCorrectToolForDrops || held.m_41720_().isCorrectToolForDrops(held, state);
    }
    /** Right-clicking an entity: Forge's interact event may take it over. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        var event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        // Unless the event is cancelled, this gives PASS without the target or the held item
        // handling the click, unlike Minecraft.
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }
    public GameProfile getGameProfile() { return profile; }
    /** Stand-in only: every message sent to this player, in order. */
    public List<Component> getMessages() { return messages; }
    @Override public void m_6352_(Component message, UUID sender) { messages.add(message); }
    @Override public Component getName() { return new TextComponent(profile.getName()); }
    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }
    public boolean addItem(ItemStack stack) { return m_36356_(stack); }
    /** Throws the stack out at the player's feet; null if it was empty. */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(f_19853_, getX(), getY(), getZ(), stack.m_41777_());
        stack.m_41764_(0);
        f_19853_.m_7967_(item);
        return item;
    }
    public ItemEntity drop(ItemStack stack, boolean traceItem) { return m_36176_(stack, traceItem); }
    /** Players here may always build. */
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return true; }
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    /**
     * A flat 1 damage and no attack event, unlike Minecraft, where damage comes from the attack
     * damage attribute, charge and enchantments.
     */
    public void m_5706_(Entity target) { target.hurt(new EntityDamageSource("player", this), 1f); }
    public void attack(Entity target) { m_5706_(target); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
            case ARMOR -> inventory.armor.get(slot.getIndex());
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.getIndex(), stack);
    }
    public Vec3 getEyePosition() { return position().add(0, 1.62, 0); }
}
