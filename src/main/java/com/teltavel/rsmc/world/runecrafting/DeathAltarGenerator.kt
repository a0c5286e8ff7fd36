/*
 * Builds rsmc:death_altar; kit_death gives the altar block looked for first.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object DeathAltarGenerator : TemplateAltarGenerator("death", { ItemLibrary.kit_death })
