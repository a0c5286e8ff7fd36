/*
 * Turns a PouchChecks' farming test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchFarmingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::farming
