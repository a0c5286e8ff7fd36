// Stand-in of Minecraft (not the real game): the cause of some damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource("magic");
    public final String f_19326_;

    public DamageSource(String msgId) { f_19326_ = msgId; }
    /** The entity to credit with the damage (the shooter of a projectile). */
    public Entity m_7639_() { return null; }
    public Entity getEntity() { return m_7639_(); }
    /** The entity that struck (the projectile itself). */
    public Entity m_7640_() { return m_7639_(); }
}
