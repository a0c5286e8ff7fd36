package com.teltavel.rsmc.screen

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

/** A menu screen drawn over the background texture textures/gui/<texture>.png. */
abstract class ScreenContainer<M : AbstractContainerMenu>(menu: M, inv: Inventory, title: Component, texture: String) :
    AbstractContainerScreen<M>(menu, inv, title) {
    private val background = ResourceLocation("rsmc", "textures/gui/$texture.png")

    override fun renderBg(pose: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.setShaderTexture(0, background)
        blit(pose, leftPos, topPos, 0, 0, imageWidth, imageHeight)
    }
}
