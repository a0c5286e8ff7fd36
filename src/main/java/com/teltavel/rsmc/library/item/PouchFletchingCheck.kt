/*
 * Turns a PouchChecks' fletching test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchFletchingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::fletching
