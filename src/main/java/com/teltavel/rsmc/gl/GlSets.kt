/*
 * Ready-made toggles for depth test, texturing, depth writes and blending, for use with gl and
 * gli; depthMask enables with true and disables with false.
 */
package com.teltavel.rsmc.gl

import com.mojang.blaze3d.systems.RenderSystem

object GlSets {
	val depthTest = GlInstructionPair(RenderSystem::enableDepthTest, RenderSystem::disableDepthTest)
	val texture = GlInstructionPair(RenderSystem::enableTexture, RenderSystem::disableTexture)
	val depthMask = GlInstructionPair({RenderSystem.depthMask(true)}, {RenderSystem.depthMask(false)})
	val blend = GlInstructionPair(RenderSystem::enableBlend, RenderSystem::disableBlend)
}
