/*
 * A smelting station: a BlockUtility whose block entity is a TileEntitySmelter, ticked by
 * Tickers.smelter.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import net.minecraft.world.level.block.state.BlockBehaviour

class BlockSmelter(props: BlockBehaviour.Properties) : BlockUtility(props, ::TileEntitySmelter, Tickers.smelter)
