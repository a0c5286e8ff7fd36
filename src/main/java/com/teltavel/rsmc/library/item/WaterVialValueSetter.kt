/*
 * Copies the empty vial's value onto the water item; both registry entries are read here, so both
 * must be filled first.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.value

object WaterVialValueSetter : () -> Unit {
    override fun invoke() {
        ItemLibrary.item_liquid_water.get().value = ItemLibrary.item_empty_vial.get().value
    }
}
