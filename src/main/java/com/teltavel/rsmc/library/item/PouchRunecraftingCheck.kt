/*
 * Turns a PouchChecks' runecrafting test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchRunecraftingCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::runecrafting
