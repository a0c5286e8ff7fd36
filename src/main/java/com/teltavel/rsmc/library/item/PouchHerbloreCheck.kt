/*
 * Turns a PouchChecks' herblore test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchHerbloreCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::herblore
