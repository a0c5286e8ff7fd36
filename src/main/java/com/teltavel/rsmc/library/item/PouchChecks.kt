package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

/** Which stacks each skill pouch accepts. */
object PouchChecks {
    fun construction(stack: ItemStack): Boolean = throw NotImplementedError()
    fun crafting(stack: ItemStack): Boolean = throw NotImplementedError()
    fun farming(stack: ItemStack): Boolean = throw NotImplementedError()
    fun fishing(stack: ItemStack): Boolean = throw NotImplementedError()
    fun fletching(stack: ItemStack): Boolean = throw NotImplementedError()
    fun food(stack: ItemStack): Boolean = throw NotImplementedError()
    fun herblore(stack: ItemStack): Boolean = throw NotImplementedError()
    fun magic(stack: ItemStack): Boolean = throw NotImplementedError()
    fun melee(stack: ItemStack): Boolean = throw NotImplementedError()
    fun mining(stack: ItemStack): Boolean = throw NotImplementedError()
    fun ranged(stack: ItemStack): Boolean = throw NotImplementedError()
    fun runecrafting(stack: ItemStack): Boolean = throw NotImplementedError()
    fun smithing(stack: ItemStack): Boolean = throw NotImplementedError()
    fun woodcutting(stack: ItemStack): Boolean = throw NotImplementedError()
}
