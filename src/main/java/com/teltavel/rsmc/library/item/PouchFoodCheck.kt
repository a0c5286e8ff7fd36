/*
 * Turns a PouchChecks' food test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchFoodCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::food
