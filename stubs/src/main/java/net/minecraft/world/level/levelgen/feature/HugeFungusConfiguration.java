// Stand-in of Minecraft (not the real game): a huge fungus: the ground it grows on, its stem, hat and decoration blocks.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record HugeFungusConfiguration(BlockState validBaseState, BlockState stemState, BlockState hatState, BlockState decorState, boolean planted) implements FeatureConfiguration {}
