/*
 * Shows the crucible menu over the "crucible" background texture, with no buttons beside it.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCrucible
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenPotionCrucible(menu: ContainerCrucible, inv: Inventory, title: Component) : ScreenContainer<ContainerCrucible>(menu, inv, title, "crucible")
