// Stand-in of Minecraft (not the real game): one behaviour of a mob, run by its GoalSelector.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean m_8036_() { return canUse(); }
    public boolean canUse() { throw new AbstractMethodError("canUse"); }
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() { start(); }
    public void start() {}
    public void m_8041_() { stop(); }
    public void stop() {}
    public void m_8037_() { tick(); }
    public void tick() {}
}
