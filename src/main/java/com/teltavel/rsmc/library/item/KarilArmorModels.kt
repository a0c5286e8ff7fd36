/*
 * Returns the Karil model set held on ArmorModels.Barrows each time it is invoked, with no caching
 * here.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels

internal object KarilArmorModels : () -> BarrowsArmorModels {
  override fun invoke() = ArmorModels.Barrows.karil
}
