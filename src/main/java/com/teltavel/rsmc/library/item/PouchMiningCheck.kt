/*
 * Turns a PouchChecks' mining test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchMiningCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::mining
