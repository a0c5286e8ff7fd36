// Stand-in of Minecraft (not the real game): an entity with type, level, position, UUID, tags and persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    public Level f_19853_;
    public int f_19797_, f_19802_;
    private int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed;
    private boolean sprinting;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; }

    public EntityType<?> getType() { return type; }
    public Level getLevel() { return f_19853_; }
    public int m_142049_() { return id; }
    public int getId() { return id; }
    /** A client's copy of an entity takes the server's id. */
    public void m_20234_(int id) { this.id = id; }
    public UUID m_142081_() { return uuid; }
    public UUID getUUID() { return m_142081_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    private float xRot, yRot;
    /** Turns the entity: yaw in degrees (0 faces +z), pitch in degrees (90 faces down). */
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    /**
     * partialTicks is ignored here; the game uses it to blend the last tick's rotation into the
     * current one.
     */
    public Vec3 getViewVector(float partialTicks) {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { setPos(x, y, z); }
    public void m_146884_(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void moveTo(Vec3 pos) { m_146884_(pos); }
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Vec3 pos) { return m_20275_(pos.x, pos.y, pos.z); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    /**
     * Plays nothing here; the game plays the sound at the entity's position unless the entity is
     * silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {}
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
    public void m_6352_(Component message, UUID sender) {}
    public void sendMessage(Component message, UUID sender) { m_6352_(message, sender); }
    public Component getName() { return new TranslatableComponent(type.m_20675_()); }
    public Component getDisplayName() { return getName(); }
    /** Forge: moves this entity into the level, where the teleporter places it. */
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        // Yaw is passed as 0 where the game passes the current yaw, and this same instance goes
        // into dest with its level field unchanged; the game adds a copy to dest and removes this
        // one.
        return teleporter.placeEntity(this, (ServerLevel) f_19853_, dest, 0f, reposition -> { dest.m_7967_(this); return this; });
    }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public void m_146870_() { removed = true; }
    public void discard() { m_146870_(); }
    public boolean isRemoved() { return removed; }
    public void tick() { f_19797_++; }
}
