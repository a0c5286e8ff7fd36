/*
 * Soul altar from template rsmc:soul_altar; kit_soul supplies its altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object SoulAltarGenerator : TemplateAltarGenerator("soul", { ItemLibrary.kit_soul })
