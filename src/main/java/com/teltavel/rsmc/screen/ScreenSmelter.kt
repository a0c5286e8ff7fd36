/*
 * Shows the smelter menu over the "smelter" background texture, with no buttons beside it.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerSmelter
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenSmelter(menu: ContainerSmelter, inv: Inventory, title: Component) : ScreenContainer<ContainerSmelter>(menu, inv, title, "smelter")
