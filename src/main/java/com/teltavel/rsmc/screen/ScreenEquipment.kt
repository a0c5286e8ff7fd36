package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerEquipment
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenEquipment(menu: ContainerEquipment, inv: Inventory, title: Component) : ScreenContainer<ContainerEquipment>(menu, inv, title, "equipment")
