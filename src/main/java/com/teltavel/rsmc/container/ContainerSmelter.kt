/*
 * A ContainerStation with three inputs in a row from (38, 17) and a preview at (116, 35).
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import net.minecraft.world.entity.player.Inventory

class ContainerSmelter(windowId: Int, inv: Inventory, te: TileEntitySmelter) : ContainerStation(
    ContainerLibrary.smelter, windowId, inv, te, listOf(38 to 17, 56 to 17, 74 to 17), 116 to 35, { te.updateRecipe(inv.f_35978_) })
