package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/** A glowing wisp of a rune's colour. */
class BlockRuneWisp(props: BlockBehaviour.Properties, val color: Int) : Block(props)
