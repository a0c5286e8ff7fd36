package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import net.minecraft.world.entity.player.Inventory

class ContainerSmithingAnvil(windowId: Int, inv: Inventory, te: TileEntityAnvil) : ContainerStation(
    ContainerLibrary.anvil, windowId, inv, te, listOf(38 to 35, 56 to 35, 74 to 35), 116 to 35, { te.updateRecipe(inv.f_35978_) })
