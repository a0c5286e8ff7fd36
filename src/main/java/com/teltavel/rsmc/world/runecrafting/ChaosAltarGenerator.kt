/*
 * Chaos altar from template rsmc:chaos_altar; kit_chaos supplies its altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object ChaosAltarGenerator : TemplateAltarGenerator("chaos", { ItemLibrary.kit_chaos })
