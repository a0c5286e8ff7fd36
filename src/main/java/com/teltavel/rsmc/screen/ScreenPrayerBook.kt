/*
 * Shows the prayer book menu over the "prayer_book" background texture, with no side buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerPrayerBook
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenPrayerBook(menu: ContainerPrayerBook, inv: Inventory, title: Component) : ScreenContainer<ContainerPrayerBook>(menu, inv, title, "prayer_book")
