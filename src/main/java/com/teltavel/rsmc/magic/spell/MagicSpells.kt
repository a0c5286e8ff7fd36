/*
 * Keeps loaded spells by name from the spells data, read through SpellDef, and builds spellBooks
 * from them in postLoad.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.magic.SpellBook
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.plugins.json.spell.SpellDef

object MagicSpells : KeyValueDataManager<String, MagicSpell>("spells", SpellDef::class) {
    var spellBooks: List<SpellBook> = listOf()
        private set

    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)

    /** One book per spellBookName, sorted with "Standard" first. */
    override fun postLoad() {
        spellBooks = allItems.groupBy { it.spellBookName }.map { (name, spells) -> SpellBook(name, spells) }.sorted()
    }

    /**
     * Throws when index is outside spellBooks, which stays empty until postLoad has run.
     */
    fun getSpellBook(index: Int) = spellBooks[index]
}
