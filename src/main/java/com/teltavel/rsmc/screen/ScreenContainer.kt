package com.teltavel.rsmc.screen

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

/**
 * A menu screen drawn over the background texture textures/gui/<texture>.png, with a column of buttons right of it,
 * as many as fit the window, which the mouse wheel scrolls: pressing the button of buttons[i] sends the menu the button click i.
 */
abstract class ScreenContainer<M : AbstractContainerMenu>(
    menu: M, inv: Inventory, title: Component, texture: String, private val buttons: List<Component> = emptyList()
) : AbstractContainerScreen<M>(menu, inv, title) {
    private val background = ResourceLocation("rsmc", "textures/gui/$texture.png")
    private var scroll = 0
    private val rows get() = (height - topPos) / 22

    override fun init() {
        super.init()
        buttons.withIndex().drop(scroll).take(rows).forEachIndexed { row, (i, label) ->
            m_142416_(Button(leftPos + imageWidth + 4, topPos + 22 * row, 80, 20, label) { minecraft.f_91072_.m_105208_(menu.f_38840_, i) })
        }
    }

    /** The wheel scrolls the buttons by one a step. */
    override fun m_6050_(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        scroll = (scroll - delta.toInt()).coerceIn(0, maxOf(0, buttons.size - rows))
        init(minecraft, width, height)
        return true
    }

    override fun renderBg(pose: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.setShaderTexture(0, background)
        blit(pose, leftPos, topPos, 0, 0, imageWidth, imageHeight)
    }
}
