/*
 * Mind altar from template rsmc:mind_altar; kit_mind supplies its altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object MindAltarGenerator : TemplateAltarGenerator("mind", { ItemLibrary.kit_mind })
