// Stand-in of Minecraft (not the real game): vines hanging from a tree's leaves.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public class LeaveVineDecorator extends TreeDecorator {
    public static final LeaveVineDecorator f_69997_ = new LeaveVineDecorator();
}
