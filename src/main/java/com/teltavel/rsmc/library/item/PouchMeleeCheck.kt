/*
 * Turns a PouchChecks' melee test into a standalone ItemStack predicate.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.ItemStack

internal class PouchMeleeCheck(receiver: PouchChecks) : (ItemStack) -> Boolean by receiver::melee
