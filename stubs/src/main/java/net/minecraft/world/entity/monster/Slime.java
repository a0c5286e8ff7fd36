// Stand-in of Minecraft (not the real game): a slime (and here a magma cube), with its size.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    private final int size = 1;

    public Slime(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public int m_33632_() { return size; }
}
