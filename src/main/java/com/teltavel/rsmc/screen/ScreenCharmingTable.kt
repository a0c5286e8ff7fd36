/*
 * Shows the charming table menu with one button per charm, labelled by its display name, in Charms
 * order.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenCharmingTable(menu: ContainerCharmingTable, inv: Inventory, title: Component) : ScreenContainer<ContainerCharmingTable>(menu, inv, title, "charming_table", Charms.map { it.displayName })
