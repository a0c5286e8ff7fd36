/*
 * A ContainerStation with a 3x3 input grid from (30, 17) at 18-pixel spacing and a preview at
 * (124, 35).
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import net.minecraft.world.entity.player.Inventory

class ContainerSmithingAnvil(windowId: Int, inv: Inventory, te: TileEntityAnvil) : ContainerStation(
    ContainerLibrary.anvil, windowId, inv, te, List(9) { 30 + 18 * (it % 3) to 17 + 18 * (it / 3) }, 124 to 35, { te.updateRecipe(inv.f_35978_) })
