/*
 * Turns a PouchChecks' crafting test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchCraftingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::crafting
