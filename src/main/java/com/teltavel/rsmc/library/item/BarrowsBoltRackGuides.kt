/*
 * Registers item guides for the Barrows bolt rack from its wielding requirements, under the
 * Barrows guide category.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.guide.plugin.Guides

internal object BarrowsBoltRackGuides : (Guides) -> Unit {

    override fun invoke(builtin: Guides) {
         builtin.addItemGuidesFromRequirements(ItemLibrary.item_barrows_bolt_rack.get(), "wielding", "guide.category.barrows")
    }
}
