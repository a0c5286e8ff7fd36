package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import net.minecraft.world.entity.player.Inventory

/** The 3x3 grid, the auxiliary tool slot, then the result preview. */
class ContainerArtisanTable(windowId: Int, inv: Inventory, te: TileEntityArtisanTable) : ContainerStation(
    ContainerLibrary.crafting, windowId, inv, te, List(9) { 30 + 18 * (it % 3) to 17 + 18 * (it / 3) } + (94 to 53), 124 to 35,
    { te.updateRecipe(inv.f_35978_) })
