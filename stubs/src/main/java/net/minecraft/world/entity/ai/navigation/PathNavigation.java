// Stand-in of Minecraft (not the real game): where a mob is walking to; it keeps the goal and finds no path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity goal;
    private double speed;

    public boolean m_5624_(Entity goal, double speed) { this.goal = goal; this.speed = speed; return true; }
    public void m_26573_() { goal = null; }
}
