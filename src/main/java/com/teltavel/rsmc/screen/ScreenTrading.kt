/*
 * Shows the trading menu over the "trading" texture with one accept button, which sends the menu
 * button click 0.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerTrading
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

class ScreenTrading(menu: ContainerTrading, inv: Inventory, title: Component) : ScreenContainer<ContainerTrading>(menu, inv, title, "trading", listOf(TranslatableComponent("gui.rsmc.trading.accept")))
