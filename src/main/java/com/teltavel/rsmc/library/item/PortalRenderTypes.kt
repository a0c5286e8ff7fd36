/*
 * Three singleton suppliers make the identical RenderType.m_110466_() call, so the three portal
 * blocks share one render layer unless one object is changed.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.client.renderer.RenderType

/** Translucent render layer of the three portal blocks. */
object PortalRuneEssenceRenderType : () -> RenderType {
    override fun invoke(): RenderType = RenderType.m_110466_()
}

object ReturnPortalRuinsRenderType : () -> RenderType {
    override fun invoke(): RenderType = RenderType.m_110466_()
}

object ReturnPortalRuneEssenceRenderType : () -> RenderType {
    override fun invoke(): RenderType = RenderType.m_110466_()
}
