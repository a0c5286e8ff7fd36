/*
 * Lets a script add extra item stacks for an item to the list passed in.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.core.NonNullList
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

interface SubItemProviderScript : BaseScript {
    fun addSubItems(item: Item, list: NonNullList<ItemStack>)
}
