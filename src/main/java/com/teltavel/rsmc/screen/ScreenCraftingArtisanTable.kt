/*
 * Shows the artisan table crafting menu over the "artisan_table" background texture, with no side
 * buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerArtisanTable
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenCraftingArtisanTable(menu: ContainerArtisanTable, inv: Inventory, title: Component) : ScreenContainer<ContainerArtisanTable>(menu, inv, title, "artisan_table")
