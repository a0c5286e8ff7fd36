/*
 * Named spell collection that sorts the "Standard" book first and splits its spells into pages
 * sized by the shared grid.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.container.Grid
import com.teltavel.rsmc.magic.spell.MagicSpell

class SpellBook(val name: String, val spells: List<MagicSpell>) : Comparable<SpellBook> {

    override fun compareTo(other: SpellBook): Int = when {
        name == "Standard" -> -1
        other.name == "Standard" -> 1
        else -> name.compareTo(other.name)
    }

    /**
     * Rounds up, so a list exactly one grid long still gives one page and one more spell gives
     * two.
     */
    val pageCount: Int get() = (spells.size - 1) / grid.size + 1

    companion object {

        val grid: Grid = Grid(9, 5)
    }
}
