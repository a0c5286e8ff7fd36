/*
 * Shows the smithing anvil menu over the "anvil" background texture, with no buttons beside it.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerSmithingAnvil
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenSmithingAnvil(menu: ContainerSmithingAnvil, inv: Inventory, title: Component) : ScreenContainer<ContainerSmithingAnvil>(menu, inv, title, "anvil")
