package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/**
 * The slayer menu of a slayer gem, for the task key [key] the gem gives tasks of: the slayer points, the task
 * under way, and a row for each task the gem offers; a click on a row picks that task.
 */
class ScreenSlayer(title: Component, val key: String) : Screen(title) {
    private val slayer get() = minecraft.f_91074_!!.getRsmc().slayer
    private val offered get() = slayer.tasks[key].orEmpty()

    override fun render(pose: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        minecraft.font.draw(pose, title.string, 8f, 8f, 0xFFFFFF)
        minecraft.font.draw(pose, TranslatableComponent("screen.slayer.points", slayer.points).string, 8f, 20f, 0xFFFFFF)
        slayer.assignment?.let {
            val task = TranslatableComponent("screen.slayer.assignment", SlayerTasks[it.id]?.displayName ?: it.id, it.count)
            minecraft.font.draw(pose, task.string, 8f, 32f, 0xFFFFFF)
        }
        offered.forEachIndexed { i, id ->
            val y = TOP + i * ROW_HEIGHT
            minecraft.m_91291_().m_115123_(SlayerTasks[id]?.itemIcon ?: ItemStack.f_41583_, 8, y)
            minecraft.font.draw(pose, SlayerTasks[id]?.displayName ?: id, 28f, y + 4f, 0xFFFFFF)
        }
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val id = offered.getOrNull(Math.floorDiv(mouseY.toInt() - TOP, ROW_HEIGHT)) ?: return false
        RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage(key, id))
        return true
    }

    companion object {
        const val TOP = 48
        const val ROW_HEIGHT = 20
    }
}
