/*
 * Shows the shop menu over the "shop" background texture, with no side buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerShop
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenShop(menu: ContainerShop, inv: Inventory, title: Component) : ScreenContainer<ContainerShop>(menu, inv, title, "shop")
