/*
 * Water altar from rsmc:water_altar, checked against kit_water's altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object WaterAltarGenerator : TemplateAltarGenerator("water", { ItemLibrary.kit_water })
