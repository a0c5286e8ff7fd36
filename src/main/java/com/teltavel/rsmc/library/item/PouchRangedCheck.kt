/*
 * Turns a PouchChecks' ranged test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchRangedCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::ranged
