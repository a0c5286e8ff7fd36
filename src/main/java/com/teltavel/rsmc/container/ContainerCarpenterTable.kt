/*
 * A ContainerStation with a 3x3 input grid from (30, 17) at 18-pixel spacing; each input change
 * recomputes the player's recipe.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import net.minecraft.world.entity.player.Inventory

class ContainerCarpenterTable(windowId: Int, inv: Inventory, te: TileEntityCarpenterTable) : ContainerStation(
    ContainerLibrary.carpenter_table, windowId, inv, te, List(9) { 30 + 18 * (it % 3) to 17 + 18 * (it / 3) }, 124 to 35,
    { te.updateRecipe(inv.f_35978_) })
