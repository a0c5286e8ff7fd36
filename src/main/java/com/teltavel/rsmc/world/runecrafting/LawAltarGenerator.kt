/*
 * Law altar built from rsmc:law_altar, checked against kit_law's altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object LawAltarGenerator : TemplateAltarGenerator("law", { ItemLibrary.kit_law })
