package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import net.minecraft.world.entity.player.Inventory

/** Ingredient, herb and liquid slots, then the potion preview. */
class ContainerCrucible(windowId: Int, inv: Inventory, te: TileEntityPotionCrucible) : ContainerStation(
    ContainerLibrary.crucible, windowId, inv, te, listOf(38 to 17, 56 to 17, 74 to 17), 116 to 35, { te.updateRecipe(inv.f_35978_) })
