/*
 * Builds rsmc:nature_altar; kit_nature gives the altar block looked for first.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object NatureAltarGenerator : TemplateAltarGenerator("nature", { ItemLibrary.kit_nature })
