/*
 * Shows the carpenter table menu over the "carpenter_table" background texture, with no side
 * buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCarpenterTable
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenCarpenterTable(menu: ContainerCarpenterTable, inv: Inventory, title: Component) : ScreenContainer<ContainerCarpenterTable>(menu, inv, title, "carpenter_table")
