package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

/** A plain smithing-group ore item in the ore's colour. */
class OreItemSupplier(private val color: Int) : () -> Item {
    override fun invoke(): Item = Item(ItemGroups.smithing.props).tint(color)
}
