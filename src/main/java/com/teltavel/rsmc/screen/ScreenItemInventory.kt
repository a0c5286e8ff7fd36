/*
 * Shows the ContainerItemInventory menu over the "pouch" background texture, with no side buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerItemInventory
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenItemInventory(menu: ContainerItemInventory, inv: Inventory, title: Component) : ScreenContainer<ContainerItemInventory>(menu, inv, title, "pouch")
