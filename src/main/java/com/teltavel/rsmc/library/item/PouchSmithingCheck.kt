/*
 * Turns a PouchChecks' smithing test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchSmithingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::smithing
