/*
 * Builds rsmc:infinity_altar; kit_infinity gives the altar block checked first.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object InfinityAltarGenerator : TemplateAltarGenerator("infinity", { ItemLibrary.kit_infinity })
