package com.teltavel.rsmc.screen.skills

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

/**
 * The player's skills (levels, experience, total) laid out by SkillBase.coordinates; a click opens
 * the skill's guide.
 */
class ScreenSkills(private val player: LocalPlayer) : Screen(TranslatableComponent("screen.skills")) {
    override fun render(pose: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        // 3 columns of 8 cells; each cell shows the skill's icon (16x16, 8 a row in the atlas) and level.
        val skills = player.getRsmc().skills
        val left = (width - 3 * CELL_WIDTH) / 2
        val top = (height - 9 * CELL_HEIGHT) / 2
        RenderSystem.setShaderTexture(0, ICONS)
        for (skill in Skills) {
            val x = left + skill.coordinates.first * CELL_WIDTH
            val y = top + skill.coordinates.second * CELL_HEIGHT
            blit(pose, x, y, skill.index % 8 * 16, skill.index / 8 * 16, 16, 16)
            minecraft.font.draw(pose, skills[skill].currentLevel.toString(), x + 20f, y + 4f, skill.colors.first)
            if (mouseX in x until x + CELL_WIDTH && mouseY in y until y + CELL_HEIGHT)
                minecraft.font.draw(pose, "%.1f".format(skills[skill].experience), x + 40f, y + 4f, skill.colors.second)
        }
        val total = TranslatableComponent("screen.skills.total", Skills.sumOf { skills[it].currentLevel })
        minecraft.font.draw(pose, total.string, left.toFloat(), top + 8f * CELL_HEIGHT + 4f, 0xFFFFFF)
    }

    companion object {
        private val ICONS = ResourceLocation("rsmc", "textures/gui/skills.png")
        private const val CELL_WIDTH = 80
        private const val CELL_HEIGHT = 20
    }
}
