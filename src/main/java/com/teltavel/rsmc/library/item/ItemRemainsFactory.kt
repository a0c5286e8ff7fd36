/*
 * Creates a remains item with the magic properties, a translated fallback name and stack-based
 * tinting, and registers the bone burial handler for that same instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.itemhandlers.ItemHandlers
import com.teltavel.rsmc.item.itemhandlers.burial.BoneBurialHandler
import com.teltavel.rsmc.library.item.colors.StackColor
import com.teltavel.rsmc.library.tint
import net.minecraft.network.chat.TranslatableComponent

internal class ItemRemainsFactory(private val fallbackKey: String) : () -> ItemRemains {

    override fun invoke(): ItemRemains {
         return ItemRemains(Props.magic, TranslatableComponent(fallbackKey)).tint(StackColor).apply {
             ItemHandlers.registerBurial(this, BoneBurialHandler)
         }
    }
}
