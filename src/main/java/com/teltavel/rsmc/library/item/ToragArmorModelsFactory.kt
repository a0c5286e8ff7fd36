/*
 * Singleton function that hands out ArmorModels.Barrows.torag whenever it is invoked with no
 * arguments.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

object ToragArmorModelsFactory : () -> BarrowsArmorModels {
    override fun invoke() = ArmorModels.Barrows.torag
}
