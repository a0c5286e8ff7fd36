/*
 * Shows the compost bin menu over the "compost_bin" background texture, without any side buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCompostBin
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenCompostBin(menu: ContainerCompostBin, inv: Inventory, title: Component) : ScreenContainer<ContainerCompostBin>(menu, inv, title, "compost_bin")
