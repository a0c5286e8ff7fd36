/*
 * A plank block that adds nothing beyond the BlockAnimateTick it passes to BlockAnimated.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.world.level.block.state.BlockBehaviour

class BlockPlanks(props: BlockBehaviour.Properties, particles: BlockAnimateTick) : BlockAnimated(props, particles)
