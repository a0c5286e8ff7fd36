package com.teltavel.rsmc.screen.skills

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.entry
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/**
 * The player's skills (levels, experience, total) laid out by SkillBase.coordinates; a click opens
 * the skill's guide.
 */
class ScreenSkills(private val player: LocalPlayer) : Screen(TranslatableComponent("screen.skills")) {
    /** The skill whose guide is shown; null shows the skills. */
    var guide: SkillBase? = null
        private set
    private var scroll = 0
    private val left get() = (width - 3 * CELL_WIDTH) / 2
    private val top get() = (height - 9 * CELL_HEIGHT) / 2

    override fun render(pose: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        guide?.let { return renderGuide(pose, it) }
        // 3 columns of 8 cells; each cell shows the skill's icon (16x16, 8 a row in the atlas) and level.
        val skills = player.getRsmc().skills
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

    /** The guide as rows of an icon and a text: each category's name, then each entry's level and lines. */
    private fun guideRows(skill: SkillBase): List<Pair<ItemStack, String>> = skill.skillGuide.categories.flatMap { (category, guides) ->
        listOf(ItemStack.f_41583_ to TranslatableComponent(category).string) + guides.map(Guide::entry).flatMap { entry ->
            entry.lines.mapIndexed { i, line ->
                if (i == 0) entry.icon to TranslatableComponent("screen.skills.level", entry.level).string + " " + line.string
                else ItemStack.f_41583_ to "  " + line.string
            }
        }
    }

    private fun renderGuide(pose: PoseStack, skill: SkillBase) {
        minecraft.font.draw(pose, skill.displayName.string, 8f, 4f, skill.colors.first)
        guideRows(skill).drop(scroll).take(height / ROW_HEIGHT - 1).forEachIndexed { i, (icon, text) ->
            val y = (i + 1) * ROW_HEIGHT
            if (!icon.m_41619_()) minecraft.m_91291_().m_115123_(icon, 8, y)
            minecraft.font.draw(pose, text, 28f, y + 4f, 0xFFFFFF)
        }
    }

    /** On the skills a click on a cell opens that skill's guide; in a guide a click goes back to the skills. */
    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        guide = if (guide != null) null else Skills.firstOrNull {
            mouseX.toInt() - left - it.coordinates.first * CELL_WIDTH in 0 until CELL_WIDTH &&
                mouseY.toInt() - top - it.coordinates.second * CELL_HEIGHT in 0 until CELL_HEIGHT
        }
        scroll = 0
        return true
    }

    /** The wheel scrolls a guide by a row a step. */
    override fun m_6050_(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        scroll = (scroll - delta.toInt()).coerceAtLeast(0)
        return guide != null
    }

    companion object {
        private val ICONS = ResourceLocation("rsmc", "textures/gui/skills.png")
        private const val CELL_WIDTH = 80
        private const val CELL_HEIGHT = 20
        private const val ROW_HEIGHT = 18
    }
}
