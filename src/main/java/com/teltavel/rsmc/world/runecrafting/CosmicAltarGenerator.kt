/*
 * Cosmic altar built from rsmc:cosmic_altar, checked against kit_cosmic's altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object CosmicAltarGenerator : TemplateAltarGenerator("cosmic", { ItemLibrary.kit_cosmic })
