/*
 * Earth altar from rsmc:earth_altar, with kit_earth giving the altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object EarthAltarGenerator : TemplateAltarGenerator("earth", { ItemLibrary.kit_earth })
