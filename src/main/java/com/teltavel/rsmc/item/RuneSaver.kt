package com.teltavel.rsmc.item

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** A held item that spares runes when casting. */
interface RuneSaver {
    fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>)
    fun getRuneTextColor(stack: ItemStack, rune: ItemStack): Int?
}
