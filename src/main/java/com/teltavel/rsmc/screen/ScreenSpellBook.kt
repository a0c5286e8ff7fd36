/*
 * Shows the spell book menu over the "spell_book" background texture, with no side buttons.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerSpellBook
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenSpellBook(menu: ContainerSpellBook, inv: Inventory, title: Component) : ScreenContainer<ContainerSpellBook>(menu, inv, title, "spell_book")
