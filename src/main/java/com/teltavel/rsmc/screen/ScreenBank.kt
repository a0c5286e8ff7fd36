/*
 * Shows the bank menu over the "bank" texture with a single note-mode button, which sends button
 * click 0.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.bank.ContainerBank
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

class ScreenBank(menu: ContainerBank, inv: Inventory, title: Component) : ScreenContainer<ContainerBank>(menu, inv, title, "bank", listOf(TranslatableComponent("gui.rsmc.bank.note_mode")))
