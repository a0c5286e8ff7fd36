/*
 * Turns a PouchChecks' magic test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchMagicCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::magic
