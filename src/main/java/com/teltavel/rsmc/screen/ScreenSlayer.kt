package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/** The slayer menu of a slayer gem, for the task key [key] the gem gives tasks of. */
class ScreenSlayer(title: Component, val key: String) : Screen(title) {
    override fun render(pose: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        minecraft.font.draw(pose, title.string, 8f, 8f, 0xFFFFFF)
    }
}
