// Stand-in of Minecraft (not the real game): a mob's goals by priority; each tick starts, runs and stops them.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); }

    public void tick() {
        for (Entry e : goals) {
            Goal g = e.goal();
            if (running.contains(g) && !g.m_8045_()) { g.m_8041_(); running.remove(g); }
            else if (!running.contains(g) && g.m_8036_()) { g.m_8056_(); running.add(g); }
            if (running.contains(g)) g.m_8037_();
        }
    }
}
