// Stand-in of Minecraft (not the real game): damage dealt through one entity (direct) on behalf of another (owner).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct); this.owner = owner; }
    @Override public Entity m_7639_() { return owner; }
    @Override public Entity m_7640_() { return entity; }
}
