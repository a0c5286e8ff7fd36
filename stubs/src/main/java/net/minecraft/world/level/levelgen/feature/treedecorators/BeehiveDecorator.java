// Stand-in of Minecraft (not the real game): a bee nest on a tree, by chance.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public class BeehiveDecorator extends TreeDecorator {
    private final float probability;

    public BeehiveDecorator(float probability) { this.probability = probability; }
}
