/*
 * A drop outcome: the shared empty one or a list of items.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.world.item.ItemStack

sealed class DropResult(val items: List<ItemStack>)

object EmptyDropResult : DropResult(emptyList())

class NonEmptyDropResult(items: List<ItemStack>) : DropResult(items)
