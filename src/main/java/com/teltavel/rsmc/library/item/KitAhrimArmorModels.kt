/*
 * Returns the Ahrim entry of ArmorModels.Barrows each time this property is read.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

val KitAhrimArmorModels: BarrowsArmorModels get() {
    return ArmorModels.Barrows.ahrim
}
