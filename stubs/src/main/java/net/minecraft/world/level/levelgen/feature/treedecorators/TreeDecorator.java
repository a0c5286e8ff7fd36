// Stand-in of Minecraft (not the real game): an addition to a placed tree; the stand-in places no decorations.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public abstract class TreeDecorator {}
