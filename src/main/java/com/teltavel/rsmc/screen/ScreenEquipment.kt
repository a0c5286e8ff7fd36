/*
 * Shows the equipment menu with one button per FightingStyle in declaration order, so button click
 * i names the style at ordinal i. Labels use gui.rsmc.fighting_style plus the lowercase name.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

class ScreenEquipment(menu: ContainerEquipment, inv: Inventory, title: Component) : ScreenContainer<ContainerEquipment>(menu, inv, title, "equipment",
    FightingStyle.values().map { TranslatableComponent("gui.rsmc.fighting_style.${it.name.lowercase()}") })
