/*
 * Fire altar from template rsmc:fire_altar; kit_fire supplies its altar block.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary

object FireAltarGenerator : TemplateAltarGenerator("fire", { ItemLibrary.kit_fire })
