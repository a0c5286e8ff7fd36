/*
 * Turns a PouchChecks' woodcutting test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchWoodcuttingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::woodcutting
