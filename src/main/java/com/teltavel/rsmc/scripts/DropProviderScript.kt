/*
 * A script that supplies item stacks for a drop table, given the drop table's context.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

interface DropProviderScript : BaseScript {
    fun getDrops(context: DropTableContext): Collection<ItemStack>
}
