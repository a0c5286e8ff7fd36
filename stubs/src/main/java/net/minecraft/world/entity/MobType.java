// Stand-in of Minecraft (not the real game): the kind of creature an entity is (undead and so on).
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType(), f_21641_ = new MobType();
}
