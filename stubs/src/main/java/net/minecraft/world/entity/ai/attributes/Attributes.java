// Stand-in of Minecraft (not the real game): the vanilla attributes (SRG names first, Mojang names beside them).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20), MAX_HEALTH = f_22276_;
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32), FOLLOW_RANGE = f_22277_;
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0), KNOCKBACK_RESISTANCE = f_22278_;
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7), MOVEMENT_SPEED = f_22279_;
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2), ATTACK_DAMAGE = f_22281_;
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0), ARMOR = f_22284_;
}
