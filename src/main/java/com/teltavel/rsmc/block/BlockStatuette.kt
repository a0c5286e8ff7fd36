/*
 * A decorative block with no behaviour beyond the base Block.
 */
package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

class BlockStatuette(props: BlockBehaviour.Properties) : Block(props)
