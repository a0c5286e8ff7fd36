package com.teltavel.rsmc.screen.skills

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.TranslatableComponent

/**
 * The player's skills (levels, experience, total) laid out by SkillBase.coordinates; a click opens
 * the skill's guide.
 */
class ScreenSkills(private val player: LocalPlayer) : Screen(TranslatableComponent("screen.skills")) {
    override fun render(pose: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        throw NotImplementedError()
    }
}
