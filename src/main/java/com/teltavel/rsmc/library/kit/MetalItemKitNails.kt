/*
 * Builds a smithing-group nail tinted with the kit color, with a whole-number tier taken from the
 * kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import kotlin.math.floor

class MetalItemKitNails(private val kit: MetalItemKit) : () -> ItemNail {

    override fun invoke(): ItemNail {
        val item = ItemNail(
            getProps(ItemGroups.smithing),
            tier = floor(kit.tierValue).toInt(),
        )
        return item.tint(kit.color)
    }
}
