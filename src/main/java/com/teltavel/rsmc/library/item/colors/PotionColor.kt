package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Layer 0 is the white vial; the contents take the potion's "color" tag (white without one). */
object PotionColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int =
        if (layer == 0) 0xFFFFFF else stack.m_41783_()?.m_128451_("color") ?: 0xFFFFFF
}
