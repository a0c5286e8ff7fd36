/*
 * Turns a PouchChecks' fishing test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchFishingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::fishing
