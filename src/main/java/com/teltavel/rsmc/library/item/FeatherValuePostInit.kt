/*
 * Copies one item's value onto the six coloured feather items, so the six ItemLibrary entries must
 * be resolvable by the time this runs.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import net.minecraft.world.item.Items

object FeatherValuePostInit : () -> Unit {
    // Coloured feathers take the value of the vanilla feather.
    override fun invoke() {
        // Read once, so all six coloured feathers receive the same value as it stood at this call.
        val defaultFeatherValue = getValue(Items.f_42402_)
        setValue(ItemLibrary.item_feather_blue.get(), defaultFeatherValue)
        setValue(ItemLibrary.item_feather_cyan.get(), defaultFeatherValue)
        setValue(ItemLibrary.item_feather_green.get(), defaultFeatherValue)
        setValue(ItemLibrary.item_feather_orange.get(), defaultFeatherValue)
        setValue(ItemLibrary.item_feather_red.get(), defaultFeatherValue)
        setValue(ItemLibrary.item_feather_yellow.get(), defaultFeatherValue)
    }
}
