/*
 * Turns a PouchChecks' construction test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchConstructionCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::construction
